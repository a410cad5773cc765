/*
 * Orders pairs by their Double second value, descending, by swapping the arguments to
 * compareValues; the first component is ignored.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import java.util.Comparator

import kotlin.comparisons.compareValues

class HawalaViewModelGetHawalaListInvokeSuspendInlinedCompareByDescendingClosure3x1<T> : Comparator<Pair<T, Double>> {
    override fun compare(a: Pair<T, Double>, b: Pair<T, Double>): Int = compareValues(b.second, a.second)
}
