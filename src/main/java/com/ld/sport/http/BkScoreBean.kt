package com.ld.sport.http

/**
 * One basketball period score of a match row ([MatchEventBean.bkScore]): home and away points.
 */
class BkScoreBean {
    var h: String? = null
    var a: String? = null
}
