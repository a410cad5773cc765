package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

/**
 * Computes the index to display as the difference of two captured values.
 */
internal class SessionAllSodaSessionAllSodaDisplayIndexClosure14x1x1x6x1x1x2x2x1(
    private val index: Int,
    private val offset: Int
) : () -> Int {

    override fun invoke(): Int {
        return difference()
    }

    /**
     * @return The index minus the offset.
     */
    fun difference(): Int {
        // No bounds are applied; for example index 5 with offset 2 gives 3, and an offset larger
        // than index gives a negative result.
        return index - offset
    }
}
