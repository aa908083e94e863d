package com.ld.sport.http.bean

/**
 * The outright promotion: its matches and its win/lose levels.
 */
class OutrightPromotionBean(
    var matchList: List<MatchListDTO>? = null,
    var list: List<ListDTO>? = null
) {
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
