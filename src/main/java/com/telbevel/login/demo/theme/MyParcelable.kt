package com.telbevel.login.demo.theme

/**
 * Marker interface with no members, so any class can implement it without adding code.
 */
interface MyParcelable

/**
 * Marks a class as parcelable on the platforms that parcel; on the desktop it only marks.
 */
@Target(AnnotationTarget.CLASS)
annotation class MyParcelize
