/*
 * Lowercases the JVM's os.name property once and maps it to a platform name: windows, mac, or
 * Linux for anything else.
 */
package com.telbevel.login.demo

class JVMPlatform : Platform {

    private val osName = System.getProperty("os.name").lowercase()

    override val name: String =
        when {
            osName.contains("win") -> "windows"
            osName.contains("mac") || osName.contains("darwin") -> "mac"
            else -> "Linux"
        }

}
