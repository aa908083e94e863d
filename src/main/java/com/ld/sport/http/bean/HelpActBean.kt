package com.ld.sport.http.bean

/**
 * The rescue promotion: its VIP levels and its matches.
 */
class HelpActBean(
    var vipList: List<VipListDTO>? = null,
    var matchList: List<MatchListDTO>? = null
) {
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
