/*
 * Builds the insert statement for HawalaModel rows. createQuery supplies an INSERT OR REPLACE into
 * HawalaTBL with twelve placeholders, and bind fills them from one entity in the same column
 * order. Because of OR REPLACE, inserting a row whose key already exists removes that row and
 * writes the new one instead of failing.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.hawala.HawalaModel

public class HawalaDaoImplClosure internal constructor() : EntityInsertAdapter<HawalaModel>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `HawalaTBL` (`HawalaID`,`FromPartyID`,`ToPartyID`,`Amount`,`IsManualEntry`,`ResultID`,`Description`,`DateTimeStamp`,`IsVisible`,`DeviceID`,`IsVerified`,`IsSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes start at 1 and must match the column list in createQuery. Nullable fields
   * bind SQL NULL when absent, while hawalaId, fromPartyId, toPartyId and deviceId are bound
   * directly as text.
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
    // isManualEntry, isVerified and isSynced go through toLong so they are stored as SQLite
    // integers.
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
    // isVisible is a nullable Int, so an absent value is stored as NULL rather than 0.
    val _tmpIsVisible: Int? = entity.isVisible
    if (_tmpIsVisible == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpIsVisible.toLong())
    }
    statement.bindText(10, entity.deviceId)
    statement.bindLong(11, entity.isVerified.toLong())
    statement.bindLong(12, entity.isSynced.toLong())
  }
}
