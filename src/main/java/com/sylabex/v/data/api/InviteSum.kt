/*
 * Invite totals and texts: sums, a count, a Float prize duration, withdrawal rules, and the invite
 * code, link and content.
 */
package com.sylabex.v.data.api

data class InviteSum(
    val sum: Int,
    val txt: String,
    val total_sum: Int,
    val total_prize_duration: Float,
    val total_count: Int,
    val withdrawal_rules: String,
    val invite_code: String,
    val invite_link: String,
    val invite_content: String
)
