/*
 * Binds a PartyModel into an INSERT OR REPLACE on PartyTBL, filling the ten placeholders of
 * createQuery in the order of its column list.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.party.PartyModel

class PartyDaoImplClosure internal constructor() : EntityInsertAdapter<PartyModel>() {
  /**
   * OR REPLACE means an insert whose PartyID or other unique value already exists removes that row
   * first instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `PartyTBL` (`PartyID`,`PartyName`,`PartyDate`,`Remarks`,`IsTP`,`IsTestMatchCommiGet`,`PartyCode`,`DeviceID`,`LimitAmount`,`IsLimited`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each nullable field is read once into a local and bound as NULL or its value; Int fields go in
   * as longs and LimitAmount as a double. Indexes start at 1 and follow the column list, so
   * reordering columns means moving the indexes too.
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
    // Like partyID, deviceId is bound as text with no null check.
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
  }
}
