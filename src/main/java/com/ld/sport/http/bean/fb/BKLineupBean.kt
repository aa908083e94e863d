package com.ld.sport.http.bean.fb

/**
 * A basketball player; isPlaying / isStarting "0" = on court / starter.
 */
class BKLineupBean(
    var name: String? = null,
    var num: String? = null,
    var isPlaying: String? = null,
    var isStarting: String? = null
)
