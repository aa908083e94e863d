package com.ld.sport.http.bean

/**
 * The parlay promotion and its levels.
 */
class ParlayPromotionBean(
    var list: List<ListDTO>? = null
) {
    class ListDTO(
        var name: String? = null,
        var rate: String? = null
    )
}
