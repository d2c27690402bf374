/*
 * Immutable value holding device and app details (identifiers, model, OS, network, screen size,
 * and root and simulator flags), nested in LoginParamsEntity.
 */
package com.ralmetec.api.net.moudle.Login.entity

/**
 * All 22 fields are non-null and have no defaults, so building one needs every value.
 */
data class DeviceInfo(
    val androidId: String,
    val appVersion: String,
    val brand: String,
    val deviceId: String,
    val deviceModel: String,
    val deviceName: String,
    val escape: Boolean,
    val extra: String,
    val idfa: String,
    val imei: String,
    val network: String,
    val oaid: String,
    val operator: String,
    val os: String,
    val osVersion: String,
    val root: Boolean,
    val screenHeight: Int,
    val screenWidth: Int,
    val serialize: String,
    val simulator: Boolean,
    val uiMode: String,
    val uuid: String
)
