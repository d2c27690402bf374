/*
 * Holds a user's profile values in a data class, with one nested funcSwitchesEntity value.
 */
package com.ralmetec.core_data.cache.entity

/**
 * Six properties are var, and data-class equals and hashCode include them, so mutating one changes
 * the hash of an instance already stored in a hash-based collection.
 */
data class Member(
    var avatar: String,
    val balance: Float,
    val contractAddr: String,
    var avatarType: Int,
    val createTime: Long,
    val email: String,
    val funcSwitches: funcSwitchesEntity,
    val id: Int,
    val idCard: String,
    val intro: String,
    var isVerified: Boolean,
    var isShowNft: Boolean,
    var nickname: String,
    var nftTotalRevenue: Double,
    val online: Boolean,
    val phone: String,
    val realName: String,
    val status: Int,
    val tlId: String,
    val unionId: String,
    val updateTime: Long,
    val walletAddr: String,
    val shareUrl: String
)
