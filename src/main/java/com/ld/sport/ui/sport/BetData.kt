package com.ld.sport.ui.sport

import com.ld.sport.http.OddsBean

/**
 * One selection on the bet slip: the match it belongs to and the odds cell picked.
 */
class BetData(
    val matchId: String,
    val odds: OddsBean
)
