package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty

// Returns no value for any item.
object TPSelectedPartyScreenTPSelectedPartyScreenLambdaInlinedItemsDefaultClosure13x1x3x2x0x0x1 : (Any?) -> Any? {
    /**
     * Every item gets a null value, whatever it is.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
