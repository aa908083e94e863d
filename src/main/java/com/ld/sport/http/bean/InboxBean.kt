package com.ld.sport.http.bean

/**
 * An inbox message; only its type is read.
 */
class InboxBean(
    var type: String = ""
)
