package com.ld.sport.http.bean

/**
 * Holder of the row type of the parlay promotion's levels.
 */
class ParlayPromotionBean {
    class ListDTO(
        var name: String? = null,
        var rate: String? = null
    )
}
