package com.ld.sport.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A day of the daily sign-in; itemType 1 for days one to six, 2 for day seven. status "1" = signed.
 */
data class DaySignBean(
    var time: String? = null,
    var amount: String? = null,
    var status: String? = null,
    var first: String? = null,
    var second: String? = null,
    override var itemType: Int = 1
) : MultiItemEntity
