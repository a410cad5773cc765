/*
 * Deletes one LedgerTBL row per entity. createQuery gives a DELETE keyed on LedgerID, and bind
 * fills its only placeholder from ledgerID, so no other field affects the match.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.ledger.LedgerTableModel

public class LedgerDaoImplClosure2 internal constructor() : EntityDeleteOrUpdateAdapter<LedgerTableModel>() {
  protected override fun createQuery(): String = "DELETE FROM `LedgerTBL` WHERE `LedgerID` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: LedgerTableModel) {
    statement.bindText(1, entity.ledgerID)
  }
}
