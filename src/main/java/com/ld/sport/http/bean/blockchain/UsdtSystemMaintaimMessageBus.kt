package com.ld.sport.http.bean.blockchain

/**
 * EventBus event of the USDT games' maintenance state; isUsdtDefend "1" = under maintenance.
 */
class UsdtSystemMaintaimMessageBus(
    var isUsdtDefend: String = ""
)
