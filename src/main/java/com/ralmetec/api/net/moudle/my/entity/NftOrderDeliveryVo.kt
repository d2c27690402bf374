/*
 * Holds the delivery record of one order: recipient name, phone and address, logistics company,
 * tracking number, delivery time and status codes.
 */
package com.ralmetec.api.net.moudle.my.entity

data class NftOrderDeliveryVo(
    val area: String,
    val delieryStatus: Int,
    val depositStatus: Int,
    val detailAddr: String,
    val id: Int,
    val logisticsComp: String,
    val logisticsDeliveryTime: String,
    val logisticsNo: String,
    val name: String,
    val orderNo: String,
    val phone: String
)
