/*
 * Deletes the PartyTBL row whose PartyID equals the entity's partyID; no other field is bound, so
 * the rest of the entity has no effect.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.party.PartyModel

class PartyDaoImplClosure2 internal constructor() : EntityDeleteOrUpdateAdapter<PartyModel>() {
  protected override fun createQuery(): String =
      "DELETE FROM `PartyTBL` WHERE `PartyID` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PartyModel) {
    statement.bindText(1, entity.partyID)
  }
}
