/*
 * Pairs a Member with two read-only strings.
 */
package com.ralmetec.core_data.cache.entity

/**
 * Only member can be reassigned after construction.
 */
data class UserInfoEntity(
    var member: Member,
    val token: String,
    val jpushAlias: String
)
