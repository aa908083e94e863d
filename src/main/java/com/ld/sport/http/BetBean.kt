package com.ld.sport.http

/**
 * A placed bet of the bet slip.
 */
class BetBean {
    var betAmount: String? = null
    var maybeWin: String? = null

    /** 0/1 pending, 4/5 success, other failed */
    var st: Int = 0

    var oddsBean: BetOddsBean = BetOddsBean()

    var inPlay: Boolean = false
    var ballId: String? = null
    var matchName: String? = null

    /** outright bet */
    var isChampion: Boolean = false
    var homeName: String? = null
    var awayName: String? = null
    var score: String? = null

    /** odds format: "2" Hong Kong, else European */
    var of: String? = null
}

/**
 * The odds a bet was placed at ([BetBean.oddsBean]).
 */
class BetOddsBean {
    var odds: String? = null
    var opEntity: BetOpEntity? = null
}

/**
 * The selection of a bet: name ([na], else [nm]), line [li] and market [gameName].
 */
class BetOpEntity {
    var na: String? = null
    var nm: String? = null
    var li: String? = null
    var gameName: String? = null
}
