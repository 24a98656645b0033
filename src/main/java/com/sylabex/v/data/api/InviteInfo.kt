/*
 * Immutable invite entry holding an email, amounts, user ids, a trade number and timestamps,
 * usable as an Item.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item

data class InviteInfo(
    val created_at: Long,
    val email: String,
    val get_amount: Int,
    val id: Int,
    val invite_user_id: Int,
    val order_amount : Int,
    val trade_no: String,
    val updated_at: Int,
    val user_id: Int
) : Item
