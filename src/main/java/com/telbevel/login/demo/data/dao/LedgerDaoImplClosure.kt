/*
 * Builds the insert statement for LedgerTableModel rows. createQuery gives an INSERT OR REPLACE
 * into LedgerTBL with twelve placeholders, and bind fills them from one entity in that column
 * order. A row whose key already exists is replaced rather than rejected.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.ledger.LedgerTableModel

public class LedgerDaoImplClosure internal constructor() : EntityInsertAdapter<LedgerTableModel>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `LedgerTBL` (`LedgerID`,`FromPartyID`,`ToPartyID`,`Amount`,`TransactionID`,`IsCommission`,`IsTPCommission`,`IsTPBhag`,`PartyID`,`DeviceID`,`TransactionDate`,`IsSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Only ledgerID, deviceId and isSynced are bound unconditionally. Every other field is nullable
   * and binds SQL NULL when absent, so a missing amount is stored as NULL, not 0.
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
    // The three flags stay NULL when absent. LedgerDao.deleteByResultId tests IsCommission = 0 AND
    // IsTPCommission = 0, so a row with NULL flags is not removed by that delete.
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
    // transactionDate is bound as text, and LedgerDao.getLedgersSince compares it with minDate as
    // a string.
    val _tmpTransactionDate: String? = entity.transactionDate
    if (_tmpTransactionDate == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpTransactionDate)
    }
    statement.bindLong(12, entity.isSynced.toLong())
  }
}
