/*
 * Immutable Tlbc entry with text fields, a Double tlbcNumber and an Int value.
 */
package com.ralmetec.api.net.moudle.my.entity

data class Tlbc(
    val appName: String,
    val createdTime: String,
    val description: String,
    val tlbcNumber: Double,
    val value: Int
)
