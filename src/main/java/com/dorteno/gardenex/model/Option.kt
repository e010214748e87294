/*
 * Pairs an Int img value with a title string, and both have defaults.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class Option(
    var img: Int = 0,
    var title: String = ""
)
