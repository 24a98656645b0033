/*
 * Holds one message's text, read flag and timestamps as strings, and can be used as a
 * LoadMoreItem.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.LoadMoreItem

data class MessageData(val id: Int,
                   val title: String,
                   val content: String,
                   val message_read: String,
                   val create_time: String,
                   val update_time: String
) : LoadMoreItem
