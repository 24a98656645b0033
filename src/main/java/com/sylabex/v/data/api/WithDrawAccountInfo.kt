/*
 * Holds one user's withdrawal account as plain fields, with no logic.
 */
package com.sylabex.v.data.api

data class WithDrawAccountInfo(
    val id: Int,
    val user_id: Int,
    val name: String,
    val account: String,
    val picture: String,
    val create_time: String,
    val update_time: String
)
