package com.ld.sport.http.bean.fb

/**
 * A player of a line-up: shirt number, name, position and logo path (appended to the image base).
 */
class LineUpBean(
    var num: String? = null,
    var name: String? = null,
    var position: String? = null,
    var logo: String? = null
) {
    /**
     * The two teams' line-ups of one group (starters or substitutes).
     */
    class LineUpBeanTwo(
        var home: MutableList<LineUpBean>? = null,
        var away: MutableList<LineUpBean>? = null
    )
}
