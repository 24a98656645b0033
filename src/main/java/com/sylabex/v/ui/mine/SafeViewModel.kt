/*
 * Builds the fixed five-entry security menu and publishes it through LiveData for
 * SafeCenterFragment to observe. Each call replaces the whole list.
 */
package com.sylabex.v.ui.mine

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylabex.v.R
import com.sylabex.v.data.SafeItem

class SafeViewModel:ViewModel() {
    val mineLiveData = MutableLiveData<List<SafeItem>>()

    /**
     * The empty defaults let a caller with no user info build a menu whose bind entries look
     * unbound.
     */
    fun initMenu(context: Context, email: String ="", userName: String=""){
        // Types must match SafeCenterFragment's click branches; the bind-email and bind-user-name
        // items carry email and user name as hints.
        val mineList = listOf(
            SafeItem(SafeItem.TYPE_UPDATE_PWD,R.drawable.icon_safe_pwd , context.getString(R.string.safe_menu_change_pwd)),
            SafeItem(SafeItem.TYPE_DEVICE,R.drawable.icon_safe_sb,  context.getString(R.string.safe_menu_devices_manager)),
            SafeItem(SafeItem.TYPE_BIND_EMAIL,R.drawable.icon_mine_email, context.getString(R.string.safe_menu_bind_email),email),
            SafeItem(SafeItem.TYPE_BIND_USERNAME,R.drawable.icon_safe_mine, context.getString(R.string.safe_menu_bind_user_name),userName),
            SafeItem(SafeItem.TYPE_EXIT,R.drawable.icon_safe_exit, context.getString(R.string.safe_menu_exit))
        )
        // postValue delivers the list later on the main thread, so initMenu can be called from any
        // thread, but the new list is not readable right after this line.
        mineLiveData.postValue(mineList)
    }

}
