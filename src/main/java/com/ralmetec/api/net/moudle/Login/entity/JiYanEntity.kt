/*
 * Immutable value holding challenge and gt strings, a new_captcha flag and an integer success.
 */
package com.ralmetec.api.net.moudle.Login.entity

data class JiYanEntity(
    val challenge: String,
    val gt: String,
    val new_captcha: Boolean,
    val success: Int
)
