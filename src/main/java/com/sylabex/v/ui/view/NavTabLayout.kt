/*
 * Sets up the main screen's bottom tabs. It creates one page fragment per tab and puts them in a
 * ViewPager2 under the host fragment. TabLayoutMediator then links each tab to its page and gives
 * the tab a custom view with an icon and a label. The same list of items feeds both the adapter
 * and the mediator, so tab positions match page positions.
 */
package com.sylabex.v.ui.view

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sylabex.v.R
import com.sylabex.v.databinding.ItemNavTabBinding
import com.sylabex.v.ui.home.HomeFragment
import com.sylabex.v.ui.main.MainViewPagerAdapter
import com.sylabex.v.ui.market.MarketFragment
import com.sylabex.v.ui.mine.MineFragment

/**
 * The main screen's tabs: vpn, market and account, each with its page.
 */
object NavTabLayout {

    fun bind(fragment: Fragment, tabLayout: TabLayout, viewPager: ViewPager2) {
        val context = fragment.requireContext()
        val color = ContextCompat.getColor(context, R.color.main_color)
        // Each call builds new page fragments and new generated ids, so bind is meant to run once
        // per view of the host fragment.
        val items = listOf(
            NavItemConfig(View.generateViewId(), R.string.main_tag_vpn, R.drawable.select_tab_home, color, HomeFragment()),
            NavItemConfig(View.generateViewId(), R.string.main_tab_app, R.drawable.select_tab_market, color, MarketFragment()),
            NavItemConfig(View.generateViewId(), R.string.main_tab_account, R.drawable.select_tab_mine, color, MineFragment())
        )
        // The child fragment manager and the view lifecycle make the pages belong to the host
        // fragment's current view.
        viewPager.adapter = MainViewPagerAdapter(
            fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle, items.map { it.page }
        )
        // The tabs switch pages; a swipe belongs to the market's web page.
        viewPager.isUserInputEnabled = false
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // rebuild them.
        viewPager.offscreenPageLimit = items.size
        tabLayout.setSelectedTabIndicatorColor(color)
        // The mediator runs this lambda for every position when attach is called, and again
        // whenever the adapter's data changes.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val item = items[position]
            tab.id = item.tab
            // attachToParent is false because TabLayout adds the customView itself.
            tab.customView = ItemNavTabBinding.inflate(LayoutInflater.from(context), tabLayout, false).apply {
                iv.setImageResource(item.icon)
                tv.setText(item.title)
                tv.setTextColor(ContextCompat.getColorStateList(context, R.color.main_tab_text_color))
            }.root
        }.attach()
    }
}
