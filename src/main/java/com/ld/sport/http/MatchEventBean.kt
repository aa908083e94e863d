package com.ld.sport.http

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.sport.http.bean.Moc

/**
 * A match row of the sports list (a leaf node).
 */
class MatchEventBean(
    /** elapsed seconds of the match clock as text, taken at [currentTime] */
    val time: String? = null
) : BaseNode() {

    override val childNode: MutableList<BaseNode>?
        get() = null

    /** true for the last match of its league (rounded bottom) */
    var isLast: Boolean = false

    /** "1" football, "3" basketball, "5" tennis, "13" volleyball, "15" table tennis */
    var ballId: String = ""
    var match_id: String = ""

    var homeUrl: String? = null
    var awayUrl: String? = null
    var d_homeName: String? = null
    var d_awayName: String? = null

    /** true while the match is in play */
    var isplay: Boolean = false
    var homeScore: String? = null
    var awayScore: String? = null

    /** count of further markets, e.g. "25" */
    var morePlay: String? = null

    /** has a live video */
    var isLive: Boolean = false

    /** has an animation */
    var isDonghua: Boolean = false

    /** in a penalty shoot-out */
    var n: Boolean = false

    /** localized period text */
    var sectionType: String? = null

    /** epoch ms at which [time] was taken */
    var currentTime: Long = System.currentTimeMillis()

    /** the match clock is running */
    var isr: Boolean = false

    /** kick-off, epoch ms as text */
    var matchTime: String = "0"

    /** cards, corners and half-time score */
    var moc: Moc? = null

    /** basketball period scores */
    var bkScore: List<BkScoreBean>? = null

    var odds: MatchOddsBean = MatchOddsBean()

    /** "FB", anything else is IM */
    var platform: String = ""

    /** the FB platform's own match entity, handed to the FB details screen */
    var leagueEntity: Any? = null

    /** the IM platform's own match entity, handed to the IM details screen */
    var eventsBean: Any? = null
}
