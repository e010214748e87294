/*
 * Has the same fields as InterPreset, but frequency defaults to 2 instead of 1.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class InterPresetExit(
    var frequency: Int = 2,
    @JvmField var isShow: Boolean = true,
    var updatedOn: String = "0"
)
