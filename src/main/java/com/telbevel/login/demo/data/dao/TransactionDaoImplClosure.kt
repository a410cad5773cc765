/*
 * Binds one TransactionTblModel to the fourteen positional parameters of an INSERT OR REPLACE into
 * TransactionTBL. The column order in createQuery fixes the index each bind call uses, so the two
 * must change together.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.match.TransactionTblModel

public class TransactionDaoImplClosure internal constructor() :
    EntityInsertAdapter<TransactionTblModel>() {
  /**
   * OR REPLACE deletes any row whose TransactionID or other unique value clashes before writing,
   * so re-inserting an entity overwrites it.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `TransactionTBL` (`TransactionID`,`PartyID`,`ResultID`,`Amount`,`Rate`,`Winner`,`IsLagai`,`TransactionTime`,`IsVerified`,`DeviceID`,`IsUpdate`,`IsDelete`,`DeleteTime`,`UpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: TransactionTblModel) {
    statement.bindText(1, entity.transactionId)
    statement.bindText(2, entity.partyId)
    statement.bindText(3, entity.resultId)
    statement.bindDouble(4, entity.amount)
    statement.bindDouble(5, entity.rate)
    // winnerTeam and transactionTime may be null and are then stored as SQL NULL, while the other
    // text fields are bound directly.
    val _tmpWinnerTeam: String? = entity.winnerTeam
    if (_tmpWinnerTeam == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpWinnerTeam)
    }
    // Flag fields are stored as integer columns through toLong.
    statement.bindLong(7, entity.isLagai.toLong())
    val _tmpTransactionTime: String? = entity.transactionTime
    if (_tmpTransactionTime == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTransactionTime)
    }
    statement.bindLong(9, entity.isVerified.toLong())
    statement.bindText(10, entity.deviceId)
    statement.bindLong(11, entity.isUpdate.toLong())
    statement.bindLong(12, entity.isDelete.toLong())
    statement.bindText(13, entity.deleteTime)
    statement.bindText(14, entity.updateTime)
  }
}
