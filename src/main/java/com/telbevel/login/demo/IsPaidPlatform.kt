package com.telbevel.login.demo

import com.devx.kdeviceinfo.DeviceInfoXState

/**
 * The paid-version gate's platform check (called isPaidPlatform, isPlatformFullVersion,
 * checkPlatform... by the screens): true where the app is a store purchase (iOS), where an
 * inactive account or app model stops a write before the paid flag is read. Elsewhere the stored
 * IsPaidVersion flag is read first. Either way nothing opens without that flag.
 */
fun isPaidPlatform(): Boolean = DeviceInfoXState().isIos
