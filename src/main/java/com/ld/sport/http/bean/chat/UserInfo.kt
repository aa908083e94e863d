package com.ld.sport.http.bean.chat

/**
 * The sender of a chat message: name and VIP level ([extra]).
 */
class UserInfo(
    var name: String = "",
    var extra: String? = null
)
