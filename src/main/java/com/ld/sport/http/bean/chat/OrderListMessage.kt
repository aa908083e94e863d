package com.ld.sport.http.bean.chat

/**
 * A bet order shared in the chat room. orderStatus "1" open (can be followed), "2"/"3" settled;
 * resultStatus "CANCELLED", "WIN", "DRAW", "LOSS". ballId is a sport code ("FT", ...) or id.
 */
class OrderListMessage(
    var userInfo: UserInfo = UserInfo(),
    var destructTime: Long = 0L,
    var currencyType: String = "",
    var odds: String = "",
    var betAmount: String = "",
    var mayWin: String = "",
    var betType: String? = null,
    var betContent: String? = null,
    var matchNameShow: String? = null,
    var masterNameShow: String? = null,
    var guestNameShow: String? = null,
    var ballId: String? = null,
    var matchTime: String? = null,
    var orderStatus: String? = null,
    var resultStatus: String? = null,
    var winAmount: String? = null,
    var gameId: String? = null,
    var oddId: String? = null
) : MessageContent()
