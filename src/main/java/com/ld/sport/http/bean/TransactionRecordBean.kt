package com.ld.sport.http.bean

/**
 * A transaction of the member's account.
 */
class TransactionRecordBean(
    var currencyType: String = "",
    var tradeDate: String? = null,
    var tradeRemark: String? = null,
    var tradeItem: String? = null,
    var tradeType: String? = null,
    var amountAfter: String = "0",
    var tradeAmount: String = "0",
    val orderNo: String? = null
)
