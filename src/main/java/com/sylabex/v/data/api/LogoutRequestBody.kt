/*
 * Logout payload with an equipment_id, where type defaults to "1" as in the login body.
 */
package com.sylabex.v.data.api

data class LogoutRequestBody(
    val equipment_id : String,
    val type : String = "1"
)
