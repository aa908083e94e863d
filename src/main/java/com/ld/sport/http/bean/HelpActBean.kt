package com.ld.sport.http.bean

/**
 * Holder of the rescue promotion's row types: its VIP levels and its matches.
 */
class HelpActBean {
    class VipListDTO(
        var vipMin: String? = null,
        var vipMax: String? = null,
        var rate: String? = null,
        var amount: String? = null
    )

    class MatchListDTO(
        var matchTime: String? = null,
        var matchName: String? = null,
        var masterName: String? = null,
        var guestName: String? = null
    )
}
