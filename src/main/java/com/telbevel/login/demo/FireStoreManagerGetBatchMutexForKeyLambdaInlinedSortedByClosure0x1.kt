/*
 * Compares map entries only by their MutexEntry value's lastUsed, ascending, so a sort puts the
 * smallest lastUsed first and ignores keys.
 */
package com.telbevel.login.demo

import kotlin.comparisons.compareValues

class FireStoreManagerGetBatchMutexForKeyLambdaInlinedSortedByClosure0x1 : Comparator<Map.Entry<String, FireStoreManager.MutexEntry>> {
    override fun compare(
        a: Map.Entry<String, FireStoreManager.MutexEntry>,
        b: Map.Entry<String, FireStoreManager.MutexEntry>
    ): Int = compareValues(a.value.lastUsed, b.value.lastUsed)
}
