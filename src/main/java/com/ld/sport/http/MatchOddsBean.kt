package com.ld.sport.http

/**
 * The odds cells of one match row ([MatchEventBean.odds]): full-time and half-time handicap (rq),
 * over/under (dx) and 1X2 (dy: Z home, K away, H draw). A missing market is null.
 */
class MatchOddsBean {
    var rqHOdds: OddsBean? = null
    var rqAOdds: OddsBean? = null
    var dxHOdds: OddsBean? = null
    var dxAOdds: OddsBean? = null
    var dyZOdds: OddsBean? = null
    var dyKOdds: OddsBean? = null
    var dyHOdds: OddsBean? = null
    var hrqHOdds: OddsBean? = null
    var hrqAOdds: OddsBean? = null
    var hdxHOdds: OddsBean? = null
    var hdxAOdds: OddsBean? = null
    var hdyZOdds: OddsBean? = null
    var hdyKOdds: OddsBean? = null
    var hdyHOdds: OddsBean? = null
}
