package com.ld.sport.ui.sport

import com.ld.sport.http.OddsBean

/**
 * One selection on the bet slip: the match it belongs to and the odds cell picked.
 */
class BetData(
    val matchId: String,
    val odds: OddsBean
) {
    /** The id of the odds cell (SportOddsView) it was tapped on; addBetData sets it. */
    var cell: Int = 0
}
