package com.ld.sport.http.bean

/**
 * The receive records of an activity.
 */
class ActiveTreasureReceiveRecordBean(
    var list: List<ActiveTreasureReceiveRecordListBean>? = null
) {
    /**
     * One record: activity name, deposit amount and valid bet.
     */
    class ActiveTreasureReceiveRecordListBean(
        var name: String? = null,
        var depositAmount: String = "0",
        var validAmount: String = "0"
    )
}
