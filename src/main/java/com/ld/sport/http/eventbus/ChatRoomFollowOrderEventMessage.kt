package com.ld.sport.http.eventbus

/**
 * The user taps "follow" on a bet slip shared in the chat room: the bet of that match and odd.
 */
class ChatRoomFollowOrderEventMessage {
    var gameId: String? = null
    var oddId: String? = null
}
