/*
 * Computes a shown position by subtracting offset from index; for example, index 5 with offset 1
 * yields 4.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

class MatchAllSodaMatchAllSodaDisplayIndexClosure13x1x1x6x1x1x2x2x1(
    private val index: Int,
    private val offset: Int,
) : () -> Int {
    override fun invoke(): Int {
        return index - offset
    }
}
