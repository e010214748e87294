/*
 * Holds one ad's text, image, link and target values. None of the eleven nullable fields has a
 * default, so each must be passed.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class CustomAd(
    var title: String?,
    var desc1: String?,
    var desc2: String?,
    var imgUrl: String?,
    var btnText: String?,
    var type: String?,
    var clickArea: String?,
    var link: String?,
    var activity: String?,
    var appPackage: String?,
    var campaign: String?,
)
