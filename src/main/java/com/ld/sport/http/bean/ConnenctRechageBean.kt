package com.ld.sport.http.bean

/**
 * Holder of the row type of a channel's deposit discounts.
 */
class ConnenctRechageBean {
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
