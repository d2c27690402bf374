/*
 * Pairs an order number with an appToH5Pay string; neither can be null.
 */
package com.ralmetec.api.net.moudle.detail.entity

data class QueueOrderEntity(
    val orderNo: String,
    val appToH5Pay: String
)
