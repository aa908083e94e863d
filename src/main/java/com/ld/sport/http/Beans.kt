package com.ld.sport.http

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ld.sport.ui.games.ThirdGamesHomeItemAdapter

/**
 * Holder of the small beans of the app's lists.
 */
class Beans {

    /**
     * One label/value row of a bet order's details.
     */
    data class BetOrderDetailsBean(
        var type: String = "",
        var content: String = ""
    )

    /**
     * Totals of the unsettled bets of one currency.
     */
    data class UnsettledFromBean(
        var currency: String? = null,
        var allBetAmount: Double = 0.0,
        var allMaybeWinAmount: Double = 0.0,
        var num: String = "0"
    )

    /**
     * One game platform. Times: defendStart/defendEnd "yyyy-MM-dd HH:mm", now "yyyy-MM-dd HH:mm:ss".
     * isTourist "1" = has a trial; gameType "1".."8".
     */
    data class AmusementGamePlateformListBean(
        var defendStart: String? = null,
        var defendEnd: String? = null,
        var now: String? = null,
        var isTourist: String? = null,
        var shortName: String? = null,
        var gameType: String? = null,
        var imgUrl: String? = null,
        var bigImgUrl: String? = null,
        var name: String? = null,
        var gameId: String? = null
    )

    /**
     * A row of the games home list: a game-type header (with its platforms, paged), a platform cell
     * ([data]) or a load-more row, told apart by [itemType].
     */
    data class AmusementGamePlateformMenuBean(
        override val itemType: Int = ThirdGamesHomeItemAdapter.NORMAL_TYPE,
        var name: String? = null,
        var gameType: String? = null,
        /** current page, 0-based */
        var currencyPage: Int = 0,
        /** page count */
        var pageSize: Int = 0,
        var plateformList: List<AmusementGamePlateformListBean> = ArrayList(),
        var data: AmusementGamePlateformListBean? = null
    ) : MultiItemEntity

    data class CountryCurrencyLanguageBean(
        var countryName: String = "",
        var areaCode: String = ""
    )

    /**
     * A country of the area-code list under its index letter ("0" = the common group).
     */
    data class SelectCountryCurrencyLanguageBean(
        var index: String = "",
        var data: CountryCurrencyLanguageBean = CountryCurrencyLanguageBean()
    )

    /**
     * An entry of the navigation panel: icon (drawable id), title (string id), red dot, message count.
     */
    data class NavigationItemBean(
        var icon: Int = 0,
        var name: Int = 0,
        var showRed: Boolean = false,
        var showTv: Boolean = false
    )

    /**
     * A question of the user's feedback list; imgUrl holds ";"-separated image paths under serverUrl.
     */
    data class QuestionFeedbackBean(
        var title: String? = null,
        var lcd: String? = null,
        var message: String? = null,
        var reply: String? = null,
        var imgUrl: String? = null,
        var serverUrl: String? = null
    )

    data class NoRebateGameBean(
        var serviceName: String? = null,
        var gameName: String? = null
    )

    /**
     * A task of the discounts list. registerId "6" = invite by count; status "1"/"2" to receive,
     * "3" received, "4" not done.
     */
    data class PreparentJobBean(
        var amount: String = "0",
        var registerId: String = "",
        var status: String = "",
        var used: String = "0",
        var people: String = "0",
        var memberMin: String = "0",
        var memberMax: String = "0",
        var taskName: String = "",
        var validAmount: String = "0",
        var recharge: String = "0",
        var isCharge: Boolean = false,
        var depositAmount: String? = null
    )

    data class DepositBean(
        var label: String? = null,
        var describe: String? = null,
        var picImg: String? = null
    )

    data class UsdtDepositBean(
        var usdtName: String = "",
        var describe: String? = null
    )

    data class VndBankBean(
        var name: String? = null
    )

    /**
     * A deposit channel.
     */
    data class jointDepositBean(
        var label: String? = null,
        var picImg: String? = null
    )
}
