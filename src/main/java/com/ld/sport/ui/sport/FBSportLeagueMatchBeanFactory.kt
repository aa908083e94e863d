package com.ld.sport.ui.sport

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.sport.R
import com.ld.sport.http.LeagueMatchBean
import com.ld.sport.http.MatchEventBean
import com.ld.sport.http.OddsBean
import com.ld.sport.http.bean.LeagueWrapperEntity
import com.ld.sport.http.eventbus.AddBetDataEventMessage
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.AppSPUtils
import com.ld.sport.ui.widget.SportOddsView

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus

/**
 * Builds the FB sports list nodes and keeps the FB favourites and bet slip.
 */
class FBSportLeagueMatchBeanFactory {

    companion object {
        /**
         * Favourite FB matches, stored as "ballId_matchId" entries joined by ",".
         */
        private const val COLLECTION_KEY = "fb_match_collection"

        /**
         * The selections on the bet slip, in the order they were added.
         */
        val betDataList = ArrayList<BetData>()

        /**
         * Currency ids of the orders, mapped to their currency codes.
         */
        private val idCurrency = mapOf(
            "1" to "CNY",
            "2" to "USD",
            "3" to "USDT",
            "4" to "VND",
            "5" to "THB"
        )

        /**
         * One league node per record, its matches as children with the last one marked. A league's
         * open state comes from openMap by its key, and a league not in the map starts open.
         */
        fun createNewLeagueMatchBean(
            entity: LeagueWrapperEntity,
            openMap: HashMap<String, Boolean>
        ): List<LeagueMatchBean> {
            val leagues = ArrayList<LeagueMatchBean>()
            entity.records?.forEach { record ->
                val matches = record.list ?: emptyList()
                matches.forEachIndexed { index, match -> match.isLast = index == matches.size - 1 }
                val isOpen = openMap[record.k] ?: true
                val league = LeagueMatchBean(
                    matches.toMutableList<BaseNode>(),
                    record.k,
                    record.d_name,
                    matches,
                    isOpen
                )
                league.isExpanded = isOpen
                leagues.add(league)
            }
            return leagues
        }

        /** Whether the match is a favourite; key names the platform's store (FB's by default). */
        fun isCollection(ballId: String, matchId: String, key: String = COLLECTION_KEY): Boolean {
            return getCollection(key).contains(ballId + "_" + matchId)
        }

        /**
         * Adds the match to the favourites, or removes it when it is one already.
         */
        fun collection(ballId: String, matchId: String, key: String = COLLECTION_KEY) {
            val list = getCollection(key)
            val entry = ballId + "_" + matchId
            if (!list.remove(entry)) {
                list.add(entry)
            }
            AppSPUtils.getInstance().put(key, list.joinToString(","))
        }

        private fun getCollection(key: String): MutableList<String> {
            return AppSPUtils.getInstance().getString(key)
                .split(",").filter { it.isNotEmpty() }.toMutableList()
        }

        fun getFBBetData(item: MatchEventBean, odds: OddsBean): BetData {
            return BetData(item.match_id, odds)
        }

        /**
         * Puts the selection on the bet slip (once per match and tapped odds cell, whatever reload
         * rebuilt the odds) and tells the lists to redraw.
         */
        fun addBetData(bet: BetData, view: SportOddsView) {
            bet.cell = view.id
            if (betDataList.none { it.matchId == bet.matchId && it.cell == bet.cell }) {
                betDataList.add(bet)
            }
            EventBus.getDefault().post(AddBetDataEventMessage())
        }

        /**
         * Localized name of the sport; an unknown id gives "".
         */
        fun getBallName(ballId: String): String {
            return when (ballId) {
                "1" -> LanguageManager.getString(R.string.ball_football)
                "3" -> LanguageManager.getString(R.string.ball_basketball)
                "5" -> LanguageManager.getString(R.string.ball_tennis)
                "13" -> LanguageManager.getString(R.string.ball_volleyball)
                "15" -> LanguageManager.getString(R.string.ball_table_tennis)
                else -> ""
            }
        }

        /**
         * The sport id getBallName takes, from a sport code ("FT", "BK", "TN", "VB", "TT") or an id
         * already numeric.
         */
        fun getBallID(ballId: Any?): String {
            return when (val id = ballId?.toString() ?: "") {
                "FT" -> "1"
                "BK" -> "3"
                "TN" -> "5"
                "VB" -> "13"
                "TT" -> "15"
                else -> id
            }
        }

        /**
         * Currency code of a currency id; an unknown id is shown as it is.
         */
        fun getIdCurrency(currencyId: Any?): String {
            val id = currencyId?.toString() ?: ""
            return idCurrency[id] ?: id
        }

        /**
         * Epoch ms of date read with format, or 0 when it does not parse.
         */
        fun date2TimeStamp(date: String, format: String): Long {
            return try {
                SimpleDateFormat(format).parse(date)?.time ?: 0L
            } catch (e: Exception) {
                0L
            }
        }
    }
}
