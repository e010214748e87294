/*
 * Holds display settings: frequency defaults to 2 and isShow to true.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class InterCollection(
    var frequency: Int = 2,
    @JvmField var isShow: Boolean = true,
    var updatedOn: String = "0"
)
