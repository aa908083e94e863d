package com.ld.sport.http.bean.chat

/**
 * A message of the official assistant.
 */
class OfficialMessage(
    var content: String? = null
) : MessageContent()
