package com.ld.sport.http.bean

/**
 * A coin (currency) of the member's wallet with its balance and decimal count. Also the EventBus
 * event of the chosen coin.
 */
class CoinBean(
    var name: String = "",
    var balance: String? = null,
    var toFixed: Int = 2,
    var showName: String? = null
)
