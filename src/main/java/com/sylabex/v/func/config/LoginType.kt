package com.sylabex.v.func.config

/**
 * type is the stored Int form: 0 guest, 1 account.
 */
enum class LoginType(val type: Int) {
    //访客账号
    Guest(0),
    //正式账号
    Account(1)
}
