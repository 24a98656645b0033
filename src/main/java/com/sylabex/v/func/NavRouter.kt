/*
 * Routes every screen change to destinations of the navigation graph. Almost all of them go
 * through nav, which by default reuses a destination already on top. The login routes instead
 * reshape the back stack, and the message dialog is shown directly through a FragmentManager.
 */
package com.sylabex.v.func

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.sylabex.v.R
import com.sylabex.v.ui.dialog.MessageDialog
import com.sylabex.v.ui.dialog.MessageDialogArgs
import com.sylabex.v.ui.dialog.NotifyDialogArgs
import com.sylabex.v.ui.login.LoginFragmentArgs
import com.sylabex.v.ui.login.NoLoginFragmentArgs
import com.sylabex.v.ui.nodes.NodesFragmentArgs

/**
 * Every screen change of the app goes through here, to the destination ids of nav_root.
 */
object NavRouter {

    /**
     * The default launchSingleTop keeps a repeated tap from stacking a second copy of the same
     * destination. Passing any options replaces that default entirely, so main() does not get
     * launchSingleTop.
     */
    private fun nav(fragment: Fragment, id: Int, args: Bundle? = null, options: NavOptions? = null) =
        fragment.findNavController().navigate(id, args, options ?: navOptions { launchSingleTop = true })

    object Main {
        // The splash screen leaves the back stack, so back on the main screen closes the app.
        fun main(fragment: Fragment) = nav(fragment, R.id.main_fragment, null,
            navOptions { popUpTo(R.id.splash) { inclusive = true } })

        // Back to the main screen under the login screens, or a fresh one when none is left.
        fun loginToMain(fragment: Fragment) {
            val navController = fragment.findNavController()
            // popBackStack returns false when main_fragment is not on the back stack. In that case
            // the whole graph is popped, so the new main screen is the only entry left. For
            // example, a stack of main, no_login and login just pops back to main.
            if (!navController.popBackStack(R.id.main_fragment, false)) {
                navController.navigate(R.id.main_fragment, null,
                    navOptions { popUpTo(navController.graph.id) { inclusive = true } })
            }
        }
    }

    object Login {
        /**
         * Resolves the controller from the fragment and delegates to the NavController overload.
         */
        fun noLogin(fragment: Fragment, canGoBack: Boolean = false) =
            noLogin(fragment.findNavController(), canGoBack)

        // Without a way back, the no-login screen replaces the whole back stack.
        fun noLogin(navController: NavController, canGoBack: Boolean = false) =
            navController.navigate(R.id.no_login_fragment, NoLoginFragmentArgs(canGoBack).toBundle(),
                if (canGoBack) navOptions { launchSingleTop = true }
                else navOptions { popUpTo(navController.graph.id) { inclusive = true } })

        /**
         * canGoBack is only passed as an argument here. Unlike noLogin, the back stack is never
         * cleared.
         */
        fun login(fragment: Fragment, canGoBack: Boolean = false) =
            nav(fragment, R.id.login_fragment, LoginFragmentArgs(canGoBack).toBundle())

        fun register(fragment: Fragment) = nav(fragment, R.id.register_fragment)

        fun forget(fragment: Fragment) = nav(fragment, R.id.forget)

        fun bindEmail(fragment: Fragment) = nav(fragment, R.id.bind_email)

        fun bindUserName(fragment: Fragment) = nav(fragment, R.id.bind_username)
    }

    object Mine {
        fun safe(fragment: Fragment) = nav(fragment, R.id.safe)

        fun language(fragment: Fragment) = nav(fragment, R.id.change_language)

        fun loss(fragment: Fragment) = nav(fragment, R.id.dialog_loss)

        fun devices(fragment: Fragment) = nav(fragment, R.id.devices)
    }

    object Invite {
        fun invite(fragment: Fragment) = nav(fragment, R.id.invite)

        fun record(fragment: Fragment) = nav(fragment, R.id.invite_record)
    }

    object Node {
        /**
         * userType travels as the nodes screen argument, through the generated NodesFragmentArgs.
         */
        fun nodes(fragment: Fragment, userType: String) =
            nav(fragment, R.id.node_list, NodesFragmentArgs(userType).toBundle())
    }

    object Pay {
        fun pay(fragment: Fragment) = nav(fragment, R.id.pay)

        fun payRecord(fragment: Fragment) = nav(fragment, R.id.pay_record)
    }

    object Dialog {
        /**
         * The child fragment manager ties the dialog to the calling fragment rather than to the
         * activity.
         */
        fun message(fragment: Fragment, args: MessageDialogArgs): MessageDialog =
            message(fragment.childFragmentManager, args)

        /**
         * Shown by hand so the caller gets the dialog back and sets its actions before it is built.
         */
        fun message(fragmentManager: FragmentManager, args: MessageDialogArgs): MessageDialog =
            MessageDialog().apply { arguments = args.toBundle() }.also {
                // Every call adds a new dialog. Sharing the tag does not stop a second one from
                // showing.
                it.show(fragmentManager, "MessageDialog")
            }

        /**
         * This route goes through navigation, so nothing is returned to the caller, unlike
         * message.
         */
        fun notify(fragment: Fragment, title: String, content: String) =
            nav(fragment, R.id.dialog_notify, NotifyDialogArgs(title, content).toBundle())
    }
}
