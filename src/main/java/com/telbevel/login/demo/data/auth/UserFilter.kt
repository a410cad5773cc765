/*
 * Holds three optional filter values, each defaulting to null, with data-class equality and copy.
 */
package com.telbevel.login.demo.data.auth

data class UserFilter (
    val status: String? = null,
    val curdMode: String? = null,
    val masterMode: String? = null
)
