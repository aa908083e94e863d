package com.ld.sport.http.bean

/**
 * The month and week cards.
 */
class MonthWeekBean(
    var monthCard: MonthCardDTO? = null,
    var weekCard: MonthCardDTO? = null
) {
    /**
     * One card: its sign-in days and its receive records.
     */
    class MonthCardDTO(
        var signList: List<SignListDTO>? = null,
        var recordList: List<RecordListDTO>? = null
    ) {
        /**
         * A sign-in day; isSign "1" signed, "2" to sign, "3" missed.
         */
        class SignListDTO(
            var time: String? = null,
            var signAmount: String? = null,
            var gameName: String? = null,
            var flowMultiple: String? = null,
            var isSign: String? = null
        )

        class RecordListDTO(
            var receiveTime: String? = null,
            var receiveAmount: String = "0",
            var gameName: String? = null
        )
    }
}
