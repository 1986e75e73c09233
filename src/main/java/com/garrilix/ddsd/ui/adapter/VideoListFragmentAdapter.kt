/*
 * Feeds a ViewPager2 with fragments built by the given factory from its own copy of a list. Each
 * page's item id carries a list generation, so pages built from an earlier list are dropped and
 * not reused.
 */
package com.garrilix.ddsd.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of [createFragment] over a list; a new list (setData) replaces every page, addData keeps the pages shown. */
class VideoListFragmentAdapter<T>(
    fragment: Fragment,
    createFragment: (position: Int, data: T) -> Fragment
) : FragmentStateAdapter(fragment) {
    private val factory = createFragment
    private val items = mutableListOf<T>()
    private var generation = 0L

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        // Bumping the generation changes the id of every page, which is what makes the pager build
        // fresh fragments after the list is replaced.
        generation++
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        val start = items.size
        items.addAll(list)
        // Only the new range is announced, so pages already built keep their ids and fragments.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    /**
     * The high 32 bits hold the generation and the low 32 bits the position: generation 2 and
     * position 5 give (2 shl 32) + 5 = 8589934597.
     */
    override fun getItemId(position: Int) = (generation shl 32) + position

    /**
     * An id from before the latest setData fails the generation check, and a position past the end
     * fails the range check, so FragmentStateAdapter discards such fragments.
     */
    override fun containsItem(itemId: Long) = itemId shr 32 == generation && (itemId and 0xFFFFFFFFL) < items.size

    override fun createFragment(position: Int) = factory(position, items[position])
}
