/*
 * Describes one filter; every field has a default, and type starts as filterV1.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class Filter(
    var id: String = "",
    var name: String = "",
    var config: String = "",
    var thumbUrl: String = "",
    var avgColor: String = "",
    var type: String = "filterV1"
)
