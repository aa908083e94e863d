package com.ld.sport.http

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A league node of the sports list; its children are the league's [MatchEventBean] rows.
 *
 * @param k       league key (the key of the open-state map)
 * @param d_name  league name shown in the header
 * @param list    the league's matches (the header reads the first one's ballId)
 * @param isopen  true when the league is expanded
 */
class LeagueMatchBean(
    override val childNode: MutableList<BaseNode>? = null,
    var k: String = "",
    var d_name: String? = null,
    var list: List<MatchEventBean>? = null,
    var isopen: Boolean = false
) : BaseExpandNode()
