package com.dorteno.gardenex.model

import androidx.annotation.Keep

/**
 * The ad unit ids of configs/adUnits.
 */
@Keep
data class AdUnit(var banner: String = "", var interstitial: String = "")
