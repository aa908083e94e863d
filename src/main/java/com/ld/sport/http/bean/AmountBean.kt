package com.ld.sport.http.bean

/**
 * A deposit amount chip: checked when picked, clickable when allowed.
 */
class AmountBean(
    var amount: String = "0",
    var isChecked: Boolean = false,
    var isClickable: Boolean = true
)
