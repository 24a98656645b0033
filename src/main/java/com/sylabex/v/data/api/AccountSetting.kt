/*
 * Account settings row as an Item: type is one of the three constants below, shown with an icon, a
 * name and a row.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item

data class AccountSetting(val type: Int, val icon: Int, val name: String, val row: Int) : Item {
    companion object {
        //修改密码
        const val TYPE_MODIFY_PWD = 0

        //退出登录
        const val TYPE_LOGOUT = 1

        //注销账户
        const val TYPE_DELETE_ACCOUNT = 2
    }


}
