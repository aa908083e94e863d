package com.ld.sport.http.bean

/**
 * The lucky draw and its records.
 */
class LuckyRuleBean(
    var record: List<RecordDTO>? = null
) {
    /**
     * One draw: server time and the prize text.
     */
    class RecordDTO(
        var time: String = "",
        var remark: String = ""
    )
}
