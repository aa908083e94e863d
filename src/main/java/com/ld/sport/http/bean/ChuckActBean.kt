package com.ld.sport.http.bean

/**
 * The returning-member deposit promotion: its levels and the member's claims.
 */
class ChuckActBean(
    var list: List<ListDTO>? = null,
    var record: List<RecordDTO>? = null
) {
    /**
     * One level: valid bet, amount and turnover multiple.
     */
    class ListDTO(
        var validAmount: String? = null,
        var amount: String? = null,
        var flowMultiple: String? = null
    )

    /**
     * One claim; status "1" applying, "2" passed, "3" refused.
     */
    class RecordDTO(
        var applyDate: String? = null,
        var applyAmount: String? = null,
        var status: String? = null,
        var currencyType: String? = null
    )
}
