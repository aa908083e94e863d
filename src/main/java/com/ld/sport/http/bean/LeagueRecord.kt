package com.ld.sport.http.bean

import com.ld.sport.http.MatchEventBean

/**
 * One league of [LeagueWrapperEntity.records]: league id [k], name [d_name] and its matches.
 */
class LeagueRecord {
    var k: String = ""
    var d_name: String? = null
    var list: List<MatchEventBean>? = null
}
