/*
 * Binds a PartyModel into an UPDATE OR REPLACE on PartyTBL that rewrites all ten columns of the
 * row carrying the entity's partyID.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.party.PartyModel

class PartyDaoImplClosure3 internal constructor() : EntityDeleteOrUpdateAdapter<PartyModel>() {
  /**
   * Ten SET placeholders come before the one WHERE placeholder; OR REPLACE deletes any other row
   * whose unique value would clash, and a missing PartyID changes nothing.
   */
  protected override fun createQuery(): String =
      "UPDATE OR REPLACE `PartyTBL` SET `PartyID` = ?,`PartyName` = ?,`PartyDate` = ?,`Remarks` = ?,`IsTP` = ?,`IsTestMatchCommiGet` = ?,`PartyCode` = ?,`DeviceID` = ?,`LimitAmount` = ?,`IsLimited` = ? WHERE `PartyID` = ?"

  /**
   * Indexes 1 to 10 bind as in the insert adapter, NULL for null fields, and because SET PartyID
   * reuses the WHERE id the row never moves to a new id. For example, partyID "7" with remarks
   * null sets Remarks to NULL on row "7", clearing any earlier text.
   */
  protected override fun bind(statement: SQLiteStatement, entity: PartyModel) {
    statement.bindText(1, entity.partyID)
    val _tmpPartyName: String? = entity.partyName
    if (_tmpPartyName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpPartyName)
    }
    val _tmpPartyDate: String? = entity.partyDate
    if (_tmpPartyDate == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpPartyDate)
    }
    val _tmpRemarks: String? = entity.remarks
    if (_tmpRemarks == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpRemarks)
    }
    val _tmpIsTP: Int? = entity.isTP
    if (_tmpIsTP == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpIsTP.toLong())
    }
    val _tmpIsTestMatchCommiGet: Int? = entity.isTestMatchCommiGet
    if (_tmpIsTestMatchCommiGet == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpIsTestMatchCommiGet.toLong())
    }
    val _tmpPartyCode: String? = entity.partyCode
    if (_tmpPartyCode == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpPartyCode)
    }
    // deviceId is bound as text with no null check.
    statement.bindText(8, entity.deviceId)
    val _tmpLimitAmount: Double? = entity.limitAmount
    if (_tmpLimitAmount == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpLimitAmount)
    }
    val _tmpIsLimited: Int? = entity.isLimited
    if (_tmpIsLimited == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpIsLimited.toLong())
    }
    // The WHERE clause matches on the same party id.
    statement.bindText(11, entity.partyID)
  }
}
