/*
 * Supplies a delete statement for ResultTBL rows keyed by ResultID. Its bind method delegates to
 * bindDeleteParams to fill the single placeholder.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter

/**
 * Binds the ResultTBL primary key into the DELETE statement.
 */
class ResultDaoImplClosure2 : EntityDeleteOrUpdateAdapter<com.telbevel.login.demo.data.match.ResultTblModel>() {
    override fun createQuery(): String {
        return "DELETE FROM `ResultTBL` WHERE `ResultID` = ?"
    }

    protected fun bindDeleteParams(statement: androidx.sqlite.SQLiteStatement, model: com.telbevel.login.demo.data.match.ResultTblModel) {
        statement.bindText(1, model.resultId)
    }

    /**
     * Only resultId is read, so the other fields of the passed model do not affect which row is
     * deleted.
     */
    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: com.telbevel.login.demo.data.match.ResultTblModel) {
        bindDeleteParams(statement, entity)
    }
}
