/*
 * Immutable value holder that groups an item's author details, image links, chain and contract
 * identifiers, prices, supply counts and integer status codes, with no behavior of its own.
 */
package com.ralmetec.api.net.moudle.shop.entity

/**
 * Every property is non-null and has no default, so each one must be supplied at construction. The
 * generated equals and hashCode compare all properties, so two instances with the same id but any
 * other differing field are unequal.
 */
data class NftX(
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
    val rmbPrice: Double,
    val saleStatus: Int,
    val saleSupply: Int,
    val salesVolume: Int,
    val shareImage: String,
    val tags: String,
    val tlbcPrice: Double,
    val totalSupply: Int
)
