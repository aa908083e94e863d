package com.ld.sport.http.bean

/**
 * A third-party deposit channel.
 */
data class ThreeDepositBean(
    var showName: String? = null,
    var bankName: String? = null
)
