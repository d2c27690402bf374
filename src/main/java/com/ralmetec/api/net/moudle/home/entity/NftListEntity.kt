/*
 * Holds one NFT listing as an immutable record: every property is a non-null val, so a changed
 * listing means a new instance, for example built with copy. Per-listing purchase limits and pay
 * channels nest inside it as lists.
 */
package com.ralmetec.api.net.moudle.home.entity

/**
 * As a data class, equals and hashCode compare every property, including both nested lists element
 * by element, so two listings differing only in height are unequal.
 */
data class NftListEntity(
    val actQty: Int,
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val authorizer: String,
    val bgImage: String,
    val boxQty: Int,
    val chain: String,
    val contractAddr: String,
    val createBy: Int,
    val createTime: String,
    val creator: String,
    val description: String,
    val extra: String,
    val id: Int,
    val image: String,
    val lastUpdateBy: Int,
    val launchTime: Long,
    val launched: Boolean,
    val launcher: String,
    val name: String,
    val nftPayLimitList: List<NftPayLimit>,
    val onlyForWhitelist: Boolean,
    val operator: String,
    val original: Boolean,
    val payChannelList: List<PayChannel>,
    val payType: Int,
    val remainSupply: Int,
    val rmbPrice: Float,
    val saleStatus: Int,
    val saleSupply: Int,
    val salesVolume: Int,
    val shareImage: String,
    val sort: Int,
    val tags: String,
    val tlbcPrice: Float,
    val totalSupply: Int,
    val updateTime: String,
    val height: Int
)
