/*
 * Wraps one page of messages; unRead parses the text unread_count and falls back to 0 when it
 * isn't a number.
 */
package com.sylabex.v.data.api

data class MessageList(val list: List<MessageData>
                   ,val unread_count: String
                   ,val total_page: Int
) {
    val unRead: Int
        get() {
            return try {
                unread_count.toInt()
            } catch (e: Throwable) {
                0
            }
        }
}
