/*
 * Rewrites every column of the TransactionTBL row whose TransactionID matches the entity. Fourteen
 * SET parameters come first, and the key follows as parameter 15 for the WHERE clause.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.telbevel.login.demo.data.match.TransactionTblModel

public class TransactionDaoImplClosure3 internal constructor() : EntityDeleteOrUpdateAdapter<TransactionTblModel>() {
  /**
   * OR REPLACE removes any other row whose unique values the new values would clash with, so the
   * update is not aborted by the conflict.
   */
  protected override fun createQuery(): String =
      "UPDATE OR REPLACE `TransactionTBL` SET `TransactionID` = ?,`PartyID` = ?,`ResultID` = ?,`Amount` = ?,`Rate` = ?,`Winner` = ?,`IsLagai` = ?,`TransactionTime` = ?,`IsVerified` = ?,`DeviceID` = ?,`IsUpdate` = ?,`IsDelete` = ?,`DeleteTime` = ?,`UpdateTime` = ? WHERE `TransactionID` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: TransactionTblModel) {
    statement.bindText(1, entity.transactionId)
    statement.bindText(2, entity.partyId)
    statement.bindText(3, entity.resultId)
    statement.bindDouble(4, entity.amount)
    statement.bindDouble(5, entity.rate)
    // Nullable winnerTeam and transactionTime become SQL NULL, in the same slots as the insert
    // statement.
    val _tmpWinnerTeam: String? = entity.winnerTeam
    if (_tmpWinnerTeam == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpWinnerTeam)
    }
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
    // The WHERE key is the same transactionId bound to parameter 1, so an entity with id "T1" sets
    // TransactionID='T1' WHERE TransactionID='T1'. The key never changes, and an entity whose id
    // has no row updates nothing.
    statement.bindText(15, entity.transactionId)
  }
}
