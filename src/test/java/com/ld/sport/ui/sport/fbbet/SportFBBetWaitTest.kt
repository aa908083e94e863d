/*
 * A Robolectric test binds two placed bets to the waiting-bets adapter and reads back each row's
 * texts. It covers money formatting under Constants.toFixed, the bet and play lines, and the
 * odds-format name taken from of. It also covers the result label taken from st and the outright
 * text that replaces the team line for a champion bet.
 */
package com.ld.sport.ui.sport.fbbet

import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constants
import com.ld.sport.http.BetBean
import com.ld.sport.http.BetOpEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SportFBBetWaitTest {
    /**
     * Only st, of and the champion flag differ between the bets; every other field is fixed.
     */
    private fun bet(st: Int, of: String, champion: Boolean) = BetBean().apply {
        betAmount = "10"; maybeWin = "19.5"; this.st = st; this.of = of; isChampion = champion; inPlay = true
        homeName = "A"; awayName = "B"; score = "1-0"; matchName = "Cup"; ballId = "1"
        oddsBean.odds = "1.95"
        oddsBean.opEntity = BetOpEntity().apply { na = "Over"; li = "2.5"; gameName = "Total" }
    }

    @Test
    fun placedBetsShowOddsFormatAndResult() {
        // With two decimals "10" shows as "10.00" and "19.5" as "19.50".
        Constants.toFixed = 2
        val rv = TestSupport.show(SportFBBetWaitAdapter().apply { setList(listOf(bet(4, "2", false), bet(2, "1", true))) })
        fun t(pos: Int, id: Int) = TestSupport.row(rv, pos).findViewById<TextView>(id).text.toString()
        assertEquals("@1.95", t(0, R.id.tv_bet_odds))
        assertEquals("10.00", t(0, R.id.tv_betmoney))
        assertEquals("19.50", t(0, R.id.tv_maybe_win))
        assertEquals("Bet:Over 2.5", t(0, R.id.tv_bet_type))
        assertEquals(" In-play Total", t(0, R.id.tv_ball_play_type))
        assertEquals("A vs B (1-0)", t(0, R.id.tv_team_score))
        // of "2" with st 4 gives "Hong Kong odds" and "Bet placed"; of "1" with st 2 gives
        // "European odds" and "Bet failed".
        assertEquals("Hong Kong odds", t(0, R.id.tv_handicap))
        assertEquals("Bet placed", t(0, R.id.btn_btn_break))
        assertEquals("Outright bet", t(1, R.id.tv_team_score))
        assertEquals("European odds", t(1, R.id.tv_handicap))
        assertEquals("Bet failed", t(1, R.id.btn_btn_break))
    }
}
