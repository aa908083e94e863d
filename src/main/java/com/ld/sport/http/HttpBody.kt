package com.ld.sport.http

/**
 * Holder of the beans of the agent (business cooperation) screens.
 */
class HttpBody {

    /**
     * A bonus the agent gave a member: server time, member, amount and the turnover it needs.
     */
    data class AgentBonusRecordBean(
        var date: String = "",
        var user: String = "",
        var amount: String = "0",
        var consume_need: String = "0"
    )

    /**
     * A contact channel of the agency ("Telegram", "WhatsApp", ...): id is the handle the clicks use,
     * number the text shown, drawableIco a drawable id or an image URL.
     */
    data class BusinessAgencyCommunicationDataBean(
        var name: String = "",
        var id: String = "",
        var number: String = "",
        var drawableIco: Any? = null
    )

    /**
     * An entry of the agency home: icon (drawable id or URL) and title.
     */
    data class BusinessAgencyHomeBean(
        var drawableIco: Any? = null,
        var name: String = ""
    )

    /**
     * A member's deposit or withdrawal: account, amount, status text and server time.
     */
    data class UserFoundBean(
        var account: String = "",
        var money: String = "0",
        var actname: String = "",
        var created_at: String = ""
    )

    /**
     * One bet of a member.
     */
    data class GameReportDetailsBean(
        var fundsn: String = "",
        var time: String = "",
        var game: String = "",
        var account: String = "",
        var vip_level: String = "",
        var payout: String = "0",
        var beat_money: String = "0",
        var valid_betamt: String = "0"
    )

    /**
     * The members' totals of one game.
     */
    data class GameReportBean(
        var name: String = "",
        var realAmount: String = "0",
        var validAmount: String = "0",
        var beat_money: String = "0",
        var number: String = "0"
    )
}
