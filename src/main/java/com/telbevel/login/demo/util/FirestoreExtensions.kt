/*
 * Reads typed Firestore fields and substitutes an empty string, false or zero when the value is
 * null.
 */
package com.telbevel.login.demo.util

import dev.gitlive.firebase.firestore.DocumentSnapshot

/**
 * Surrounding whitespace is trimmed before the empty-string fallback.
 */
fun DocumentSnapshot.getString(fieldName: String): String =
    get<String?>(fieldName)?.trim().orEmpty()
 
fun DocumentSnapshot.getBoolean(fieldName: String): Boolean =
    get<Boolean?>(fieldName) ?: false

fun DocumentSnapshot.getLong(fieldName: String): Long =
    get<Long?>(fieldName) ?: 0L

fun DocumentSnapshot.getDouble(fieldName: String): Double =
    get<Double?>(fieldName) ?: 0.0
