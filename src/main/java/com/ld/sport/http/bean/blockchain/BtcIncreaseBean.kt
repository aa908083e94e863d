package com.ld.sport.http.bean.blockchain

/**
 * A blockchain game: name (e.g. "BTC 1 min"), its game type and the decimal count of its amounts.
 */
class BtcIncreaseBean(
    var name: String = "",
    var type: String = "",
    var toFixed: Int = 2
)
