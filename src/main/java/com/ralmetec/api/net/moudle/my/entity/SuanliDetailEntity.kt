/*
 * Plain data holder for one detail record, with snake_case property names and no Parcel support.
 */
package com.ralmetec.api.net.moudle.my.entity

data class SuanliDetailEntity(
    val app_name: String,
    val arithmetic_force: Int,
    val created_time: String,
    val description: String,
    val explain: String,
    val timestamp: Long,
    val value: Int
)
