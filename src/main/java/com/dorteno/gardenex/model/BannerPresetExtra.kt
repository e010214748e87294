/*
 * All three properties have defaults, which gives a no-argument constructor. @JvmField exposes
 * isShow as a plain field.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class BannerPresetExtra(var frequency: Int = 1, @JvmField var isShow: Boolean = true, var updatedOn: String = "0")
