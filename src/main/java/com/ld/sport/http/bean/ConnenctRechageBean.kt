package com.ld.sport.http.bean

/**
 * The deposit discounts of a channel.
 */
class ConnenctRechageBean(
    var list: List<ConnenctRechageBeanListBean>? = null
) {
    /**
     * One discount: rate (percent) for deposits from depositAmountMin to depositAmountMax.
     * An empty id means "no discount".
     */
    class ConnenctRechageBeanListBean(
        val rate: String? = null,
        var depositAmountMin: String = "0",
        var depositAmountMax: String = "0",
        val id: String? = null,
        var showText: String? = null
    )
}
