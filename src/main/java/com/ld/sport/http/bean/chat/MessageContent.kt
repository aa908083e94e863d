package com.ld.sport.http.bean.chat

/**
 * Base of the chat room's messages.
 */
open class MessageContent
