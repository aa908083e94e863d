package com.ld.sport.http.bean.chat

/**
 * A text message; destructTime is the send time in epoch ms.
 */
class TextMessage(
    var userInfo: UserInfo = UserInfo(),
    var content: String = "",
    var destructTime: Long = 0L
) : MessageContent()
