package com.ld.sport.http.bean

/**
 * Holder of the row type of a button-template promotion's receive records.
 */
class ButtonTemplatebean {
    /**
     * One receive record: day (yyyy-MM-dd), remark and amount.
     */
    class ListDTO(
        var time: String = "",
        var remark: String? = null,
        var amount: String = "0"
    )
}
