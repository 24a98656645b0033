/*
 * Code record: a code string plus integer id, user_id, status, pv, created_at and updated_at.
 */
package com.sylabex.v.data.api

data class Code(
    val code: String,
    val created_at: Int,
    val id: Int,
    val pv: Int,
    val status: Int,
    val updated_at: Int,
    val user_id: Int
)
