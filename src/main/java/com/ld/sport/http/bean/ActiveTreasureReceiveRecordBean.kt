package com.ld.sport.http.bean

/**
 * Holder of the row type of an activity's receive records.
 */
class ActiveTreasureReceiveRecordBean {
    /**
     * One record: activity name, deposit amount and valid bet.
     */
    class ActiveTreasureReceiveRecordListBean(
        var name: String? = null,
        var depositAmount: String = "0",
        var validAmount: String = "0"
    )
}
