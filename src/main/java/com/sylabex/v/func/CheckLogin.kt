/*
 * Gates an action on an account login, as decided by UserConfig. When the check fails it can open
 * the no-login screen on top of the current one.
 */
package com.sylabex.v.func

import androidx.fragment.app.Fragment
import com.sylabex.v.func.config.UserConfig

/**
 * True for an account login; otherwise, when toLogin is set, the no-login screen opens.
 */
fun checkLogin(fragment: Fragment, toLogin: Boolean = true): Boolean {
    if (UserConfig.isAccountLogin()) return true
    // Passing true keeps the calling screen on the back stack, so the user can return to it.
    if (toLogin) NavRouter.Login.noLogin(fragment, true)
    return false
}

// Same JVM signature as the function above, hence its own JVM name.
@JvmName("checkLoginOf")
fun Fragment.checkLogin(toLogin: Boolean = true): Boolean = checkLogin(this, toLogin)
