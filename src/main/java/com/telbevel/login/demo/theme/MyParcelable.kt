package com.telbevel.login.demo.theme

/**
 * Marker interface with no members, so any class can implement it without adding code.
 */
interface MyParcelable
