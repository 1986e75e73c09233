package com.garrilix.mvvm.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.TitleNavigator

/** Pages over the caller's live list: pages added later show after notifyDataSetChanged. */
fun ViewPager2.initFragmentPager(fragment: Fragment, fragments: ArrayList<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }
    return this
}

/**
 * Tabs from the caller's live [titles] that follow [viewPager]; a tab tap selects its page.
 * [canScroll] lets the user swipe the pager; [lineHeight] is the selected tab's underline in dp;
 * [action] gets each selected page.
 */
fun MagicIndicator.bindMagicIndicator(
    viewPager: ViewPager2,
    titles: List<String?>,
    canScroll: Boolean,
    lineHeight: Int,
    textSize: Float = 16f,
    action: (Int) -> Unit = {}
) {
    viewPager.isUserInputEnabled = canScroll
    navigator = TitleNavigator(context, titles, textSize, lineHeight) { viewPager.currentItem = it }
    follow(viewPager, action)
}
