package com.ld.sport.http.bean

/**
 * Match statistics of a match row: yellow cards (hyc, ayc), red cards (hrc, arc), corners (hcn, acn)
 * and half-time score (hhs, ahs), home then away.
 */
class Moc {
    var hyc: String? = null
    var ayc: String? = null
    var hrc: String? = null
    var arc: String? = null
    var hcn: String? = null
    var acn: String? = null
    var hhs: String? = null
    var ahs: String? = null
}
