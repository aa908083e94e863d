package com.ld.sport.http.bean

/**
 * Request of the FB league list. [type] "1" asks for in-play matches; otherwise [leagueId] filters.
 * [orderBy] "1" sorts by kick-off time, "0" by league name.
 */
class LeagueListRequest {
    var sportId: String = ""
    var current: Int = 1
    var size: Int = 50
    var type: String = ""
    var languageType: String = ""
    var leagueId: String = ""
    var orderBy: String = ""
}
