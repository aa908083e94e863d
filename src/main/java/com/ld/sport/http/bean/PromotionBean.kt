package com.ld.sport.http.bean

/**
 * A promotion (banner). activity_type "1".."6"; isWordAct "1" = text promotion.
 * showStartTime / showEndTime are days (yyyy-MM-dd).
 */
class PromotionBean(
    var show_start_time: String? = null,
    var show_end_time: String? = null,
    var activity_type: String? = null,
    var imgUrl: String? = null,
    var nightImgUrl: String? = null,
    var title: String? = null,
    var brief: String? = null,
    var isWordAct: String? = null,
    var showStartTime: String = "",
    var showEndTime: String = ""
)
