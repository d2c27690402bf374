/*
 * Immutable holder for one NFT collection's author, chain and contract, media, pricing, supply and
 * sale-status values, with only the equals, hashCode, toString, copy and componentN members Kotlin
 * generates for data classes.
 */
package com.ralmetec.api.net.moudle.my.entity

/**
 * Every property is non-null and has no default, so each value must be supplied on construction;
 * status and type fields are plain Int codes, and both prices are whole-number Ints.
 */
data class NftCollectionEntity(
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val authorWalletAddr: String,
    val authorizer: String,
    val bgImage: String,
    val chain: String,
    val contractAddr: String,
    val copyright: String,
    val description: String,
    val extra: String,
    val id: Int,
    val image: String,
    val launchTime: String,
    val launcher: String,
    val name: String,
    val nftImage: String,
    val nftImageType: Int,
    val nftSeqStatus: Int,
    val officialWeb: String,
    val onlyForWhitelist: Boolean,
    val original: Boolean,
    val originalImg: String,
    val payType: Int,
    val rmbPrice: Int,
    val saleStatus: Int,
    val saleSupply: Int,
    val salesVolume: Int,
    val shareImage: String,
    val tags: String,
    val tlbcPrice: Int,
    val totalSupply: Int
)
