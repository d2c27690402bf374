/*
 * Carries the async flag, order number, request id and H5 pay address that createOrder returns.
 */
package com.ralmetec.api.net.moudle.detail.entity

data class CreateOrderEntity(
    val async: Boolean,
    val orderNo: String, //订单号
    val requestId: String, //申请id
    val appToH5Pay: String  //跳转地址
)
