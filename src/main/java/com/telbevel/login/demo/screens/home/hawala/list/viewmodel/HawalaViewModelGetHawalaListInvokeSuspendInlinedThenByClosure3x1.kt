package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import com.telbevel.login.demo.data.hawala.HawalaModel

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Comparator for Pair<HawalaModel, value> that first applies the given comparator and then,
 * for equal results, orders by ascending hawalaId.
 */
class HawalaViewModelGetHawalaListInvokeSuspendInlinedThenByClosure3x1(
    private val byPairComparator: Comparator<Pair<HawalaModel, Double>>
) : Comparator<Pair<HawalaModel, Double>> {
    /**
     * The hawalaId tie-break gives rows with equal values a fixed order instead of leaving it to
     * the sort's input order.
     */
    override fun compare(a: Pair<HawalaModel, Double>, b: Pair<HawalaModel, Double>): Int {
        val base = byPairComparator.compare(a, b)
        if (base != 0) return base
        // Reached only when the wrapped comparator returns 0.
        return compareValues(a.first.hawalaId, b.first.hawalaId)
    }
}
