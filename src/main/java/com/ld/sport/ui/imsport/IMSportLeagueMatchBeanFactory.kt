package com.ld.sport.ui.imsport

import com.ld.sport.ui.sport.FBSportLeagueMatchBeanFactory

/**
 * Keeps the IM favourites, in their own store, the way the FB factory keeps FB's.
 */
object IMSportLeagueMatchBeanFactory {
    /**
     * Favourite IM matches, stored as "ballId_matchId" entries joined by ",".
     */
    private const val COLLECTION_KEY = "im_match_collection"

    fun isCollection(ballId: String, matchId: String): Boolean {
        return FBSportLeagueMatchBeanFactory.isCollection(ballId, matchId, COLLECTION_KEY)
    }

    /**
     * Adds the match to the favourites, or removes it when it is one already.
     */
    fun collection(ballId: String, matchId: String) {
        FBSportLeagueMatchBeanFactory.collection(ballId, matchId, COLLECTION_KEY)
    }
}
