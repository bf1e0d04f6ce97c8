/*
 * Builds ViewPager2 adapters over a fixed list of fragments, owned either by an activity or by a
 * parent fragment.
 */
package com.core.engine.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

fun FragmentActivity.createChildAdapter(
    fragments: List<Fragment>,
) = object : FragmentStateAdapter(this) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment {
        // position comes from the pager and ranges from 0 to fragments.size - 1, so it always
        // indexes the list.
        return fragments[position]
    }
}

/**
 * Fragment子Adapter
 */
fun Fragment.fragmentChildAdapter(
    fragments: List<Fragment>,
) = object : FragmentStateAdapter(this) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
