package com.ld.sport.http.bean

/**
 * One page of the FB league list: the leagues of the page with their matches.
 */
class LeagueWrapperEntity(
    val records: List<LeagueRecord>? = null
)
