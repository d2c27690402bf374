/*
 * Holds sixteen read-only values in a data class, so equals, hashCode, copy and toString are
 * generated from all of them.
 */
package com.ralmetec.core_data.cache.entity

/**
 * Changing any field means building a new instance with copy.
 */
data class AdPositionEntity(
    val appId: String,
    val coverUrl: String,
    val createBy: Int,
    val createTime: Long,
    val creator: String,
    val enable: Boolean,
    val id: Int,
    val lastUpdateBy: Int,
    val linkType: Int,
    val name: String,
    val operator: String,
    val pin: Boolean,
    val position: Int,
    val setting: String,
    val sort: Int,
    val updateTime: Long
)
