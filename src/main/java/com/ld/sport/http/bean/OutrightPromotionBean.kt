package com.ld.sport.http.bean

/**
 * Holder of the outright promotion's row types: its matches and its win/lose levels.
 */
class OutrightPromotionBean {
    class MatchListDTO(
        var matchName: String? = null,
        var matchTime: String? = null
    )

    class ListDTO(
        var winAmount: String? = null,
        var winAdd: String? = null,
        var loseAmount: String? = null,
        var loseAdd: String? = null
    )
}
