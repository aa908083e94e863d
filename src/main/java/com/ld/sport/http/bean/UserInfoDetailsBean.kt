package com.ld.sport.http.bean

/**
 * The member's details. sex "1" man, "2" woman; avatar 1..12; isTrPW = fund password set.
 */
class UserInfoDetailsBean(
    var account: String? = null,
    var inviteCode: String? = null,
    var createTime: String? = null,
    var nickName: String? = null,
    var phone: String? = null,
    var vx: String? = null,
    var qq: String? = null,
    var telegram: String? = null,
    var whatsApp: String? = null,
    var zalo: String? = null,
    var facebook: String? = null,
    var sex: String? = null,
    var avatar: Int = 1,
    val isTrPW: Boolean = false
)
