/*
 * Lists the selectable time ranges, each paired with a readable label.
 */
package com.telbevel.login.demo.data

enum class TimePeriod(val label: String) {
    TODAY("Today"),
    YESTERDAY("Yesterday"),
    THIS_WEEK("This Week (Start From Monday)"),
    LAST_WEEK("Last Week (Monday To Sunday)"),
    THIS_MONTH("This Month"),
    LAST_MONTH("Last Month"),
    LAST_3_MONTHS("Last 3 Months"),
    LAST_6_MONTHS("Last 6 Months"),
    LAST_1_YEAR("Last 1 Year"),
    CUSTOM("Custom"),
    /**
     * ALL makes buildQuery skip date bounds entirely.
     */
    ALL("All Transactions")
}
