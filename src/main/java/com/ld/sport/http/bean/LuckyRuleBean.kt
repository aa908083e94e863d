package com.ld.sport.http.bean

/**
 * Holder of the row type of the lucky draw's records.
 */
class LuckyRuleBean {
    /**
     * One draw: server time and the prize text.
     */
    class RecordDTO(
        var time: String = "",
        var remark: String = ""
    )
}
