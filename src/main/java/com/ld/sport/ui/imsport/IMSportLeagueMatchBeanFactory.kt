package com.ld.sport.ui.imsport

import com.ld.sport.ui.utils.AppSPUtils

/**
 * Keeps the IM favourites.
 */
object IMSportLeagueMatchBeanFactory {
    /**
     * Favourite IM matches, stored as "ballId_matchId" entries joined by ",".
     */
    private const val COLLECTION_KEY = "im_match_collection"

    fun isCollection(ballId: String, matchId: String): Boolean {
        return getCollection().contains(ballId + "_" + matchId)
    }

    /**
     * Adds the match to the favourites, or removes it when it is one already.
     */
    fun collection(ballId: String, matchId: String) {
        val list = getCollection()
        val entry = ballId + "_" + matchId
        if (!list.remove(entry)) {
            list.add(entry)
        }
        AppSPUtils.getInstance().put(COLLECTION_KEY, list.joinToString(","))
    }

    private fun getCollection(): MutableList<String> {
        return AppSPUtils.getInstance().getString(COLLECTION_KEY)
            .split(",").filter { it.isNotEmpty() }.toMutableList()
    }
}
