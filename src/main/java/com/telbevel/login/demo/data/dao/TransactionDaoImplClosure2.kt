/*
 * Deletes the TransactionTBL row whose TransactionID equals the entity's. Only the key is bound,
 * so every other field of the entity is ignored.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.match.TransactionTblModel

public class TransactionDaoImplClosure2 internal constructor() : EntityDeleteOrUpdateAdapter<TransactionTblModel>() {
  protected override fun createQuery(): String =
      "DELETE FROM `TransactionTBL` WHERE `TransactionID` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: TransactionTblModel) {
    statement.bindText(1, entity.transactionId)
  }
}
