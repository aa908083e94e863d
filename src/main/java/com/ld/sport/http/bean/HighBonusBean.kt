package com.ld.sport.http.bean

/**
 * A level of the high-bonus promotion: deposit amount and bonus.
 */
class HighBonusBean(
    var depositAmount: String? = null,
    var amount: String? = null
)
