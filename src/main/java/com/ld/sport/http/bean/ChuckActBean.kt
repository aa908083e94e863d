package com.ld.sport.http.bean

/**
 * Holder of the returning-member deposit promotion's row types: its levels and the member's claims.
 */
class ChuckActBean {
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
