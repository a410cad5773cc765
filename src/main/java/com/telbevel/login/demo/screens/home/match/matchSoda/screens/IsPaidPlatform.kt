package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.devx.kdeviceinfo.DeviceInfoXState

/**
 * Whether the app on this device is a store purchase (iOS): there an inactive account or app model
 * stops the entry before the paid flag is read. Elsewhere the stored IsPaidVersion flag is read
 * first. Either way nothing opens without that flag.
 */
internal fun isPaidPlatform(): Boolean = DeviceInfoXState().isIos
