package com.ld.sport.http.eventbus

/**
 * A match was added to or removed from the favourites.
 */
class FBMatchCollectionEventMessage
