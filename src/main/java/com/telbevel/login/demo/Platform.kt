package com.telbevel.login.demo

interface Platform {
    /**
     * A property despite the verb-like name.
     */
    val getPlatformName: String
}
