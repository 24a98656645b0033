/*
 * Tests the purchase screens against the stub, with the default account signed in before each
 * test. It covers the plan list and its tabs, the payment method dialog an order opens, the order
 * records, and the naming rules of orders and plans. Fragments are hosted alone in a bare
 * AppCompatActivity through host, and the PayViewModel scoped to that activity is read through
 * viewModel to see orders and plans. Paying ends in a browser intent whose URI ends with the
 * order's trade number, which assertBrowserOpened checks.
 */
package com.sylabex.v

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.sylabex.v.data.api.OrderInfo
import com.sylabex.v.data.api.PlanInfo
import com.sylabex.v.databinding.ItemPayBinding
import com.sylabex.v.databinding.ItemPayMethodBinding
import com.sylabex.v.databinding.ItemPayRecordBinding
import com.sylabex.v.databinding.ItemPayTabBinding
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.pay.PayFragment
import com.sylabex.v.ui.pay.PayMethodDialog
import com.sylabex.v.ui.pay.PayViewModel
import com.sylabex.v.ui.pay.record.PayRecordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the string is resolved on each use.
     */
    private val monthly get() = context.getString(R.string.mounth_of_1)

    @Before
    fun setUp() {
        useStub()
        loginAccount()
    }

    @After
    fun tearDown() = closeAll()

    @Test
    fun plansShowTabsAndPricesAndATabTapChangesThePrices() {
        val pay = PayFragment()
        host(pay)
        val prices = pay.binding.rvPayPrice
        // The stub serves four plans under the first tab.
        waitFor("prices") { prices.adapter?.itemCount == 4 }
        // The first plan carries no discount: its price has no strikethrough span and the
        // recommend badge is hidden.
        prices.row<ItemPayBinding>(0).apply {
            assertEquals(monthly, tvName.text.toString())
            assertEquals("Standard · 30 days", tvDesc.text.toString())
            assertTrue(tvPrice.text.endsWith("15.00"))
            assertEquals(0, (tvPrice.text as Spanned).getSpans(0, tvPrice.length(), StrikethroughSpan::class.java).size)
            assertFalse(tvPreRecommmend.isVisible)
        }
        // The fourth plan shows its original 180.00 struck through, then 138.00, and shows the
        // recommend badge.
        prices.row<ItemPayBinding>(3).apply {
            val struck = (tvPrice.text as Spanned).let { it.getSpans(0, it.length, StrikethroughSpan::class.java).single() }
            assertEquals("180.00", tvPrice.text.subSequence((tvPrice.text as Spanned).getSpanStart(struck), (tvPrice.text as Spanned).getSpanEnd(struck)).toString())
            assertTrue(tvPrice.text.endsWith("138.00"))
            assertTrue(tvPreRecommmend.isVisible)
        }
        // Tapping the second tab reloads the prices. The first row reaching 30.00 marks the
        // reload, and the selected background moves from tab 0 to tab 1.
        pay.binding.rvPayType.row<ItemPayTabBinding>(1).root.performClick()
        waitFor("premium prices") { prices.row<ItemPayBinding>(0).tvPrice.text.endsWith("30.00") }
        assertTrue(pay.binding.rvPayType.row<ItemPayTabBinding>(1).ivBg.isSelected)
        assertFalse(pay.binding.rvPayType.row<ItemPayTabBinding>(0).ivBg.isSelected)
    }

    @Test
    fun anOrderOpensTheMethodDialogAndPayingWithThePickedMethodOpensThePayLink() {
        val pay = PayFragment()
        val activity = host(pay)
        // Pay tapped before the methods load, and a loading dialog closed as soon as it is asked for.
        PayMethodDialog().apply { showNow(pay.childFragmentManager, null); binding.tvPay.performClick(); dismiss() }
        pay.showLoading().dismiss()
        // Runs the posted work so the tag check below sees the dismissal.
        shadowOf(Looper.getMainLooper()).idle()
        // A loading dialog dismissed right away must not stay behind.
        assertNull(pay.childFragmentManager.findFragmentByTag("LoadDialog"))
        waitFor("prices") { pay.binding.rvPayPrice.adapter?.itemCount == 4 }
        // Choosing the first plan, the monthly one at 15.00, opens the method dialog.
        pay.binding.rvPayPrice.row<ItemPayBinding>(0).btnSelect.performClick()
        // takeIf keeps the wait going until the dialog's three methods are in the list, not just
        // until the dialog exists.
        val dialog = waitFor("method dialog") {
            (pay.childFragmentManager.findFragmentByTag("PayMethodDialog") as? PayMethodDialog)
                ?.takeIf { it.binding.rvPayMethodList.adapter?.itemCount == 3 }
        }
        dialog.binding.apply {
            assertEquals(monthly, tvProductValue.text.toString())
            assertEquals("¥ 15.00", tvPriceValue.text.toString())
            assertEquals("Orders stay unpaid until the payment provider confirms them.", tvRemarkValue.text.toString())
            // The first method starts selected, and tapping another moves the single selection to
            // it.
            assertTrue(rvPayMethodList.row<ItemPayMethodBinding>(0).ivMethodCheck.isSelected)
            rvPayMethodList.row<ItemPayMethodBinding>(2).root.performClick()
            assertEquals("支付宝", rvPayMethodList.row<ItemPayMethodBinding>(2).tvMethdName.text.toString())
            assertTrue(rvPayMethodList.row<ItemPayMethodBinding>(2).ivMethodCheck.isSelected)
            assertFalse(rvPayMethodList.row<ItemPayMethodBinding>(0).ivMethodCheck.isSelected)
            tvPay.performClick()
        }
        // The order is read from the activity's PayViewModel. Waiting for the method name shows
        // that the picked method, not the first one, was sent.
        val order = waitFor("order paid with 支付宝") {
            viewModel(activity).payRecordLiveData.value?.singleOrNull()?.takeIf { it.payment_name == "支付宝" }
        }
        // The new order still has status 0 after paying starts.
        assertEquals(0, order.status)
        assertBrowserOpened(activity, order.trade_no)
    }

    @Test
    fun recordsListOrdersNewestFirstAndAnUnpaidOneCanBeContinuedOrCancelled() {
        val records = PayRecordFragment()
        val activity = host(records)
        val vm = viewModel(activity)
        // featPlan loads the plans into payPricesLiveData, and the wait returns them.
        vm.featPlan()
        val plans = waitFor("plans") { vm.payPricesLiveData.value }
        // PayViewModel pays a new order first with PayPal, chosen by name over 支付宝
        val placed = await(vm.placeOrder(plans[0])).first!!
        // A year order placed straight through the API, with no method chosen, becomes the second
        // record.
        val bare = call { RemoteRepository.callAPI { placeOrder("year_price", "1") }.data }
        vm.featRecord()
        val list = records.binding.rvList
        // Newest first: the bare year order is row 0, and the order placed through the view model
        // is row 1.
        waitFor("two records") { list.adapter?.itemCount == 2 }
        list.row<ItemPayRecordBinding>(0).apply {
            assertEquals(bare, tvPayNumber.text.toString())
            assertEquals(context.getString(R.string.money_unit, "138.00"), tvPayPriceValue.text.toString())
            // An order with no method shows empty method text.
            assertEquals("", tvPayTypeValue.text.toString())
        }
        list.row<ItemPayRecordBinding>(1).apply {
            assertEquals(placed, tvPayNumber.text.toString())
            assertEquals(context.getString(R.string.pay_new), tvTypeValue.text.toString())
            assertEquals("PayPal", tvPayTypeValue.text.toString())
            // The time is shown on two lines.
            assertTrue(tvPayTimeValue.text.contains("\n"))
            assertEquals(context.getString(R.string.pay_continue), tvPayStatusValue.text.toString())
            assertTrue(tvPayStatusCancel.isVisible)
            // Continuing an order that has a method opens its pay link directly.
            tvPayStatusValue.performClick()
        }
        assertBrowserOpened(activity, placed)
        // An order without a method opens the picker with its own details
        list.row<ItemPayRecordBinding>(0).tvPayStatusValue.performClick()
        val dialog = waitFor("method dialog") { records.childFragmentManager.findFragmentByTag("PayMethodDialog") as? PayMethodDialog }
        // The binding is only usable once the dialog's view exists.
        waitFor("dialog view") { dialog.view }
        assertEquals(context.getString(R.string.year_of_1), dialog.binding.tvProductValue.text.toString())
        assertEquals("¥ 138.00", dialog.binding.tvPriceValue.text.toString())
        dialog.dismiss()
        // Cancelling turns the status text to pay_cancel, hides the cancel button and shows the
        // order_cancel toast.
        list.row<ItemPayRecordBinding>(0).tvPayStatusCancel.performClick()
        waitFor("cancelled") { list.row<ItemPayRecordBinding>(0).tvPayStatusValue.text == context.getString(R.string.pay_cancel) }
        assertEquals(View.GONE, list.row<ItemPayRecordBinding>(0).tvPayStatusCancel.visibility)
        assertEquals(context.getString(R.string.order_cancel), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun orderTypeNamesAndUnknownPeriods() {
        fun order(type: Int) = Gson().fromJson("""{"type":$type}""", OrderInfo::class.java)
        // Types 1 to 3 have names and any other type shows its number. A planName, once set, takes
        // precedence over the type.
        assertEquals(context.getString(R.string.pay_new), order(1).typeName(context))
        assertEquals(context.getString(R.string.renewal), order(2).typeName(context))
        assertEquals(context.getString(R.string.upgrade), order(3).typeName(context))
        assertEquals("7", order(7).typeName(context))
        assertEquals("Plan-x", order(2).apply { planName = "Plan-x" }.typeName(context))
        // The sixth argument is the period. An unknown period is shown as itself, while
        // month_price gives the monthly name.
        val plan = PlanInfo(0.0, 0, "", 0, "", "two_year_price", "", 1, 100, "", false, null)
        assertEquals("two_year_price", plan.getName(context))
        assertEquals(monthly, plan.copy(period = "month_price").getName(context))
    }

    private fun host(fragment: Fragment): AppCompatActivity {
        // The theme is set on the activity before setup creates it, so the fragment's views
        // inflate with the app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_SimVDemo) }.setup().get()
        // commitNow attaches the fragment and creates its view before host returns, so its binding
        // can be read at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * Returns the instance kept for that activity, the same one on every call.
     */
    private fun viewModel(activity: AppCompatActivity) = ViewModelProvider(activity)[PayViewModel::class.java]

    private fun assertBrowserOpened(activity: AppCompatActivity, tradeNo: String) {
        // nextStartedActivity removes the intent, so each check consumes one launch.
        val intent = waitFor("browser") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.endsWith("checkout/$tradeNo"))
    }
}
