package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty

// Applies the function to the item at the given index.
class TPSelectedPartyScreenTPSelectedPartyScreenLambdaInlinedItemsDefaultClosure13x1x3x2x0x0x2(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An index outside the items throws rather than returning a value.
     */
    override fun invoke(p1: Int): Any? {
        return transform(items[p1])
    }
}
