/*
 * Login credentials plus an equipment_id, where type defaults to "1" and login_type to "2".
 */
package com.sylabex.v.data.api

data class LoginRequestBody(
    val email: String,
    val password: String,
    val equipment_id : String,
    val type : String = "1",
    val login_type : String = "2"
)
