package com.ld.sport.http.bean

/**
 * A button-template promotion and its receive records.
 */
class ButtonTemplatebean(
    var list: List<ListDTO>? = null
) {
    /**
     * One receive record: day (yyyy-MM-dd), remark and amount.
     */
    class ListDTO(
        var time: String = "",
        var remark: String? = null,
        var amount: String = "0"
    )
}
