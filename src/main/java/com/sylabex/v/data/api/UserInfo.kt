/*
 * Holds a user's account details, such as balance, plan, expiry, traffic and identity fields, with
 * application as the only nullable field.
 */
package com.sylabex.v.data.api

import Epic.ProtectApp.ContextWrapppero

data class UserInfo(
    val avatar_url: String,
    val balance: Int,
    val banned: Int,
    val commission_balance: Int,
    val created_at: Int,
    val email: String,
    val expired_at: Long,
    val last_login_at: Int,
    val plan_id: Int,
    val remind_expire: Int,
    val remind_traffic: Int,
    val transfer_enable: Long,
    val user_id: Int,
    val user_type: String,
    val user_name: String,
    val cainiao_kefu: String,
    val uuid: String,
    val application: String?
) {

    companion object {
        /**
         * Runs once, when the UserInfo class is first initialized, before any instance is built.
         */
        init {
            ContextWrapppero.p()
        }

    }


}
