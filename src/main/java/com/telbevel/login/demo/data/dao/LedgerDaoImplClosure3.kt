/*
 * Updates LedgerTBL rows from LedgerTableModel. bind writes the twelve SET values in column order
 * and then binds ledgerID again as the thirteenth placeholder for the WHERE clause. UPDATE OR
 * REPLACE removes any other row whose unique key the new values would collide with, so the update
 * does not fail on that conflict.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.ledger.LedgerTableModel

public class LedgerDaoImplClosure3 internal constructor() : EntityDeleteOrUpdateAdapter<LedgerTableModel>() {
  protected override fun createQuery(): String =
      "UPDATE OR REPLACE `LedgerTBL` SET `LedgerID` = ?,`FromPartyID` = ?,`ToPartyID` = ?,`Amount` = ?,`TransactionID` = ?,`IsCommission` = ?,`IsTPCommission` = ?,`IsTPBhag` = ?,`PartyID` = ?,`DeviceID` = ?,`TransactionDate` = ?,`IsSynced` = ? WHERE `LedgerID` = ?"

  /**
   * Indexes must mirror the SET order in createQuery. For example, amount goes to 4 and
   * transactionDate to 11; shifting one without the other puts values in the wrong columns.
   */
  protected override fun bind(statement: SQLiteStatement, entity: LedgerTableModel) {
    statement.bindText(1, entity.ledgerID)
    val _tmpFromPartyID: String? = entity.fromPartyID
    if (_tmpFromPartyID == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpFromPartyID)
    }
    val _tmpToPartyID: String? = entity.toPartyID
    if (_tmpToPartyID == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpToPartyID)
    }
    val _tmpAmount: Double? = entity.amount
    if (_tmpAmount == null) {
      statement.bindNull(4)
    } else {
      statement.bindDouble(4, _tmpAmount)
    }
    val _tmpTransactionID: String? = entity.transactionID
    if (_tmpTransactionID == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpTransactionID)
    }
    // Each update sets every column, so a null flag here overwrites any stored value with NULL.
    val _tmpIsCommission: Int? = entity.isCommission
    if (_tmpIsCommission == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpIsCommission.toLong())
    }
    val _tmpIsTPCommission: Int? = entity.isTPCommission
    if (_tmpIsTPCommission == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpIsTPCommission.toLong())
    }
    val _tmpIsTPBhag: Int? = entity.isTPBhag
    if (_tmpIsTPBhag == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpIsTPBhag.toLong())
    }
    val _tmpPartyID: String? = entity.partyID
    if (_tmpPartyID == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpPartyID)
    }
    statement.bindText(10, entity.deviceId)
    val _tmpTransactionDate: String? = entity.transactionDate
    if (_tmpTransactionDate == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpTransactionDate)
    }
    statement.bindLong(12, entity.isSynced.toLong())
    // The WHERE value comes from the same ledgerID as index 1, so an entity matches only its own
    // existing row, and an unknown id updates nothing.
    statement.bindText(13, entity.ledgerID)
  }
}
