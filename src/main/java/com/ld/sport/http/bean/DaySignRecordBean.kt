package com.ld.sport.http.bean

/**
 * A sign-in record: server time, the round ("one_two") and the amount.
 */
class DaySignRecordBean(
    var sign_time: String? = null,
    var one_two: String? = null,
    var amount: String = "0"
)
