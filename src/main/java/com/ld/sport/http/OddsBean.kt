package com.ld.sport.http

/**
 * One odds cell of a match row. An odds text of "", "0", "0.0" or "0.00" means the cell is closed.
 */
class OddsBean {
    /** odds value, e.g. "1.95" */
    var odds: String? = null

    /** handicap / total line, e.g. "-0.5" or "2.5"; empty for 1X2 cells */
    var li: String? = null
}
