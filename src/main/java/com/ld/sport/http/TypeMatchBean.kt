package com.ld.sport.http

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Root node of the sports list: one sport (or one list type) holding its leagues.
 *
 * @param childNode   the leagues ([LeagueMatchBean]) under this root
 * @param currentType 1 in-play, 2 parlay / not in-play, 3 today, 4 early, 7 outright
 * @param ballId      "1" football, "3" basketball, "5" tennis, "13" volleyball, "15" table tennis
 * @param isopen      true when the leagues are put away
 * @param isSearch    true when the list shows search results
 */
class TypeMatchBean(
    override val childNode: MutableList<BaseNode>?,
    val currentType: Int,
    val ballId: String?,
    var isopen: Boolean,
    val isSearch: Boolean
) : BaseExpandNode()
