package com.ralmetec.api.net.moudle.my.entity

/**
 * A payment result: payStatus 2 is paid. The H5 checkout reports payComplete ("1" when paid),
 * nftImageType (3 is goods) and orderNo. A plain class with one constructor, as fastjson needs.
 */
class PayResultBean {
    var payStatus: Int = 0
    var orderNo: String = ""
    var payComplete: String = ""
    var nftImageType: Int = 0
}
