package com.telbevel.login.demo.screens.home.hawala.detail

/**
 * Provides the lazy list key for a hawala item at a given index.
 */
class HawalaDetailHawalaDetailLambdaInlinedItemsClosure71x0x15x0x0x0x1<T>(
    private val keyOf: (T) -> Any?,
    private val list: List<T>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the captured list.
     */
    override fun invoke(index: Int): Any? = keyOf(list[index])
}
