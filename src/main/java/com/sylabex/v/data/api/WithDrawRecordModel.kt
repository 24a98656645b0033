/*
 * Holds one withdrawal record as plain fields; implements Item with an empty body.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item

data class WithDrawRecordModel(
        val id: Int,
        val user_id: Int,
        val amount: Int,
        val status: Int,
        val time: String,
        val create_time: String,
        val update_time: String
): Item {
}
