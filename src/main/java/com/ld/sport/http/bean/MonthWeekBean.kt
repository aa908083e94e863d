package com.ld.sport.http.bean

/**
 * Holder of the month and week cards' row types.
 */
class MonthWeekBean {
    /**
     * A card's row types: its sign-in days and its receive records.
     */
    class MonthCardDTO {
        /**
         * A sign-in day; isSign "1" the day to sign (tinted), "2" signed (signed icon), "3" missed (error icon).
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
