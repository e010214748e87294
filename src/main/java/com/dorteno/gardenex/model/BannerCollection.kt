/*
 * Every property has a default, so a no-argument constructor exists. @Keep stops shrinking from
 * removing it.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class BannerCollection(var frequency: Int = 1, @JvmField var isShow: Boolean = true, var updatedOn: String = "0")
