package com.ld.sport.http.bean.chat

/**
 * A sticker message; emojiId picks the drawable image_squirrel_<emojiId>.
 */
class SquirrelEmojiMessage(
    var userInfo: UserInfo = UserInfo(),
    var destructTime: Long = 0L,
    var emojiId: Int = 0
) : MessageContent()
