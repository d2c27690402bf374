package com.dorvirex.api.response

/**
 * 接口返回数据的包装类
 */
data class WrapResponse<Data>(
    val data: Data,
    val success: Boolean,
    val code: Int,
    val msg: String
)
