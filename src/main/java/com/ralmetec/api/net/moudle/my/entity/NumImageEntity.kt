/*
 * Plain data holder grouping an access token, two counts and an image string.
 */
package com.ralmetec.api.net.moudle.my.entity

data class NumImageEntity(
    val accessToken: String,
    val countNum: Int,
    val maxCountNum: Int,
    val nftImage: String
)
