/*
 * Holds a version name, title, description, two display flags and updatedOn, each with a default.
 */
package com.dorteno.gardenex.model

import androidx.annotation.Keep

@Keep
data class Update(
    var versionName: String = "2.4.1",
    @JvmField var isShow: Boolean = false,
    @JvmField var isForceShow: Boolean = false,
    var title: String = "New updates available",
    var description: String = "Please update app to the latest version",
    var updatedOn: String = "0"
)
