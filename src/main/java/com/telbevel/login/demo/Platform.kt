package com.telbevel.login.demo

interface Platform {
    /**
     * The system's short name ("windows", "mac", "Linux"), also sent as the device type.
     */
    val name: String
}
