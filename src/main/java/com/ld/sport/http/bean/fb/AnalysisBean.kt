package com.ld.sport.http.bean.fb

/**
 * Holder of a match analysis's row types: past meetings and goal times.
 */
class AnalysisBean {
    /**
     * A past meeting: date, league, half-time and full-time scores, teams, corners (jq) and the
     * results against handicap (rq) and total (dx). winType / rqType / dxType "0" draw, "1" win,
     * "2" loss (of the leading team).
     */
    class GuestBean(
        var match_time: String? = null,
        var sclassName: String? = null,
        var home_half_score: String? = null,
        var guest_half_score: String? = null,
        var home_score: String? = null,
        var guest_score: String? = null,
        var home_team: String? = null,
        var guest_team: String? = null,
        var home_id: String? = null,
        var jq: String? = null,
        var winType: String? = null,
        var rqType: String? = null,
        var rq: String? = null,
        var dxType: String? = null,
        var dx: String? = null
    )

    /**
     * Goals of a time span: the span and each team's count.
     */
    class ScoredBean(
        var time: String? = null,
        var home: String? = null,
        var guest: String? = null
    )
}
