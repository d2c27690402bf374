/*
 * Groups the access key id, access token, code and a nested DeviceInfo, all of them required and
 * non-null.
 */
package com.ralmetec.api.net.moudle.Login.entity

data class LoginParamsEntity(
    val accessKeyId : String,
    val accessToken: String,
    val code: String,
    val deviceInfo : DeviceInfo
)
