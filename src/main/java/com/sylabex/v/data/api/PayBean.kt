/*
 * Gson fills link from the JSON "data" key; type is read unchanged.
 */
package com.sylabex.v.data.api

import com.google.gson.annotations.SerializedName

data class PayBean(
    @SerializedName("data")
    val link: String,
    val type: Int
)
