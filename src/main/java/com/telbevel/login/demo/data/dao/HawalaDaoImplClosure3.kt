/*
 * Updates HawalaTBL rows from HawalaModel. bind sets all twelve columns and then fills a
 * thirteenth placeholder, the WHERE HawalaID, from hawalaId again. With UPDATE OR REPLACE, if the
 * new values collide with another row's unique key, that other row is removed so the update
 * succeeds.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.hawala.HawalaModel

public class HawalaDaoImplClosure3 internal constructor() : EntityDeleteOrUpdateAdapter<HawalaModel>() {
  protected override fun createQuery(): String =
      "UPDATE OR REPLACE `HawalaTBL` SET `HawalaID` = ?,`FromPartyID` = ?,`ToPartyID` = ?,`Amount` = ?,`IsManualEntry` = ?,`ResultID` = ?,`Description` = ?,`DateTimeStamp` = ?,`IsVisible` = ?,`DeviceID` = ?,`IsVerified` = ?,`IsSynced` = ? WHERE `HawalaID` = ?"

  /**
   * Indexes 1 to 12 follow the SET list in createQuery; reordering one without the other writes
   * values into the wrong columns. Every column is set on each call, so a null field overwrites
   * any stored value with NULL.
   */
  protected override fun bind(statement: SQLiteStatement, entity: HawalaModel) {
    statement.bindText(1, entity.hawalaId)
    statement.bindText(2, entity.fromPartyId)
    statement.bindText(3, entity.toPartyId)
    val _tmpAmount: Double? = entity.amount
    if (_tmpAmount == null) {
      statement.bindNull(4)
    } else {
      statement.bindDouble(4, _tmpAmount)
    }
    statement.bindLong(5, entity.isManualEntry.toLong())
    val _tmpResultId: String? = entity.resultId
    if (_tmpResultId == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpResultId)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpDescription)
    }
    val _tmpDateTimeStamp: String? = entity.dateTimeStamp
    if (_tmpDateTimeStamp == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpDateTimeStamp)
    }
    val _tmpIsVisible: Int? = entity.isVisible
    if (_tmpIsVisible == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpIsVisible.toLong())
    }
    statement.bindText(10, entity.deviceId)
    statement.bindLong(11, entity.isVerified.toLong())
    statement.bindLong(12, entity.isSynced.toLong())
    // The key is bound twice, as the new value and as the match condition. An unchanged hawalaId
    // rewrites the row in place, and an id not in the table matches nothing.
    statement.bindText(13, entity.hawalaId)
  }
}
