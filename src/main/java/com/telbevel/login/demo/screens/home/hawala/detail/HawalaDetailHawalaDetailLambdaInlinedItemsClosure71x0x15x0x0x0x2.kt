package com.telbevel.login.demo.screens.home.hawala.detail

/**
 * Provides the lazy list content type for a hawala item at a given index.
 */
class HawalaDetailHawalaDetailLambdaInlinedItemsClosure71x0x15x0x0x0x2<T>(
    private val typeOf: (T) -> Any?,
    private val list: List<T>
) : (Int) -> Any? {
    /**
     * Uses the same captured list as the key lookup, so both agree on the item at each index.
     */
    override fun invoke(index: Int): Any? = typeOf(list[index])
}
