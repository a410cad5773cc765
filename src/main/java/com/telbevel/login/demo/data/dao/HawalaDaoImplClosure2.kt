/*
 * Deletes one HawalaTBL row per entity. createQuery gives a DELETE keyed on HawalaID, and bind
 * fills its single placeholder from hawalaId, so no other field affects the match.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.hawala.HawalaModel

public class HawalaDaoImplClosure2 internal constructor() : EntityDeleteOrUpdateAdapter<HawalaModel>() {
  protected override fun createQuery(): String = "DELETE FROM `HawalaTBL` WHERE `HawalaID` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: HawalaModel) {
    statement.bindText(1, entity.hawalaId)
  }
}
