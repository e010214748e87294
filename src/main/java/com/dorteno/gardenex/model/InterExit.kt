/*
 * Holds a show flag and an updatedOn string; all defaults give a no-argument constructor.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class InterExit(
    @JvmField var isShow: Boolean = true,
    var updatedOn: String = "0"
)
