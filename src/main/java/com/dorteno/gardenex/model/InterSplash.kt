/*
 * Holds a show flag and updatedOn; isShow starts false, unlike InterExit's default of true.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class InterSplash(
    @JvmField var isShow: Boolean = false,
    var updatedOn: String = "0"
)
