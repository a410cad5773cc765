/*
 * Closed set of singleton screens for the More section, each implementing MyParcelable; because
 * the class is sealed, a when over it can be exhaustive without an else branch.
 */
package com.telbevel.login.demo.navigation

import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

@MyParcelize
sealed class MoreScreenNav : MyParcelable {

    /**
     * Data objects give each case singleton equality and a toString of its name.
     */
    @MyParcelize
    data object Settings : MoreScreenNav()

    @MyParcelize
    data object Profile : MoreScreenNav()

    @MyParcelize
    data object Party : MoreScreenNav()

    @MyParcelize
    data object Help : MoreScreenNav()

    @MyParcelize
    data object Shortcuts : MoreScreenNav()

    @MyParcelize
    data object DeleteRecords : MoreScreenNav()

    @MyParcelize
    data object DeletedGameRecords : MoreScreenNav()

    @MyParcelize
    data object DeviceList : MoreScreenNav()

}
