package com.ld.sport.ui.sport.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.sport.http.LeagueMatchBean
import com.ld.sport.http.MatchEventBean
import com.ld.sport.http.TypeMatchBean
import com.ld.sport.ui.sport.adapter.provider.SportFTMatchNodeProvider
import com.ld.sport.ui.sport.adapter.provider.SportLeagueMatchNodeProvider
import com.ld.sport.ui.sport.adapter.provider.SportLeagueMatchPingPangNodeProvider
import com.ld.sport.ui.sport.adapter.provider.SportTypeNodeProvider
import com.ld.sport.ui.widget.PrantHorizontalScrollView

/**
 * Sports list as a tree: a sport-type root (1001), its leagues (1002 for football and basketball,
 * 1003 for tennis, volleyball and table tennis) and their matches (2). The providers read
 * prantHorizontal, the shared odds header they scroll with, and last_value, the previous list used
 * to compare odds.
 */
class SportFBAdapter : BaseNodeAdapter() {
    var prantHorizontal: PrantHorizontalScrollView? = null
    var last_value: List<BaseNode>? = null

    init {
        addNodeProvider(SportTypeNodeProvider())
        addNodeProvider(SportLeagueMatchNodeProvider())
        addNodeProvider(SportLeagueMatchPingPangNodeProvider())
        addNodeProvider(SportFTMatchNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return itemTypeOf(data[position])
    }

    companion object {
        const val EXPAND_COLLAPSE_PAYLOAD = 110

        /** The provider type of a node of this tree (also used by SportFBPopAdapter). */
        @JvmStatic
        fun itemTypeOf(node: BaseNode): Int {
            return when (node) {
                is TypeMatchBean -> 1001
                is LeagueMatchBean -> when (node.list?.firstOrNull()?.ballId) {
                    "5", "13", "15" -> 1003
                    else -> 1002
                }
                is MatchEventBean -> 2
                else -> -1
            }
        }
    }
}
