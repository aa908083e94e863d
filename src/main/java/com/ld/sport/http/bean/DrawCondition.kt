package com.ld.sport.http.bean

/**
 * A currency that can be withdrawn, with its balance and the turnover done / needed.
 */
data class DrawCondition(
    var name: String = "",
    var toFixed: String = "2",
    var accountBalance: Double = 0.0,
    var memberConsume: Double = 0.0,
    var memberConsumeNeed: Double = 0.0
) {
    /**
     * A bound card or wallet; type "1" = bank card (account shown masked).
     */
    class DrawConditionBankCard(
        var logo: String? = null,
        var bankName: String? = null,
        var type: String? = null,
        var bankAccount: String? = null
    )
}
