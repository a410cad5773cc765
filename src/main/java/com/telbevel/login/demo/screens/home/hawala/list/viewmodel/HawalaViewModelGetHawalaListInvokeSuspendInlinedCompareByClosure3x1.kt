/*
 * Orders pairs by their Double second value, ascending; the first component is ignored, so pairs
 * with equal values compare as equal.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import java.util.Comparator

import kotlin.comparisons.compareValues

class HawalaViewModelGetHawalaListInvokeSuspendInlinedCompareByClosure3x1<T> : Comparator<Pair<T, Double>> {
    override fun compare(a: Pair<T, Double>, b: Pair<T, Double>): Int = compareValues(a.second, b.second)
}
