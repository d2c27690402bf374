/*
 * Holds one record of author, image, chain, price and supply fields as an immutable value; every
 * property is non-null and constructor-set, so changes go through copy.
 */
package com.ralmetec.api.net.moudle.my.entity

/**
 * As a data class, equals, hashCode, toString and copy cover all 26 constructor properties, so two
 * instances with identical values compare equal.
 */
data class Nft(
	val author: String,
	val authorAvatar: String,
	val authorName: String,
	val authorWalletAddr: String,
	val authorizer: String,
	val originalImg: String,
	val bgImage: String,
	val nftImage: String,
	val chain: String,
	val contractAddr: String,
	val description: String,
	val extra: String,
	val officialWeb: String,
	val id: Int,
	val image: String,
	val launchTime: Long,
	val launcher: String,
	val name: String,
	val onlyForWhitelist: Boolean,
	val original: Boolean,
	val payType: Int,
	val rmbPrice: Float,
	val shareImage: String,
	val tags: String,
	val tlbcPrice: Float,
	val totalSupply: Int
)
