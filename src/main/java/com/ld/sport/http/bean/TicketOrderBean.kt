package com.ld.sport.http.bean

/**
 * A game order (third-party games). status "1".."4"; cnt = number of bets.
 */
class TicketOrderBean(
    var orderNo: String? = null,
    var currencyType: String = "",
    var betTime: String? = null,
    var betAmount: String = "",
    var validBetAmount: String = "",
    var realAmount: Double = 0.0,
    var status: String? = null,
    var iconUrl: String? = null,
    var blackIconUrl: String? = null,
    var platformName: String? = null,
    var cnt: String? = null
)
