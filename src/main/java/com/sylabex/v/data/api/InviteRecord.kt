/*
 * One invite entry with a name, a Long time and an integer reward, usable as an Item.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item

data class InviteRecord(
    val name : String,
    val time : Long,
    val reward : Int
) : Item
