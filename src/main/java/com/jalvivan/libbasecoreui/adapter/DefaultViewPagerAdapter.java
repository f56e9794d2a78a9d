/*
 * Serves one page for each fragment in the list, at the same index. The list is not copied, so it
 * must keep the same fragments in the same order while the pager uses it. getItem is called only
 * for positions whose fragment the FragmentManager does not hold yet.
 */
package com.jalvivan.libbasecoreui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one for each of the given fragments, in their order.
 */
public class DefaultViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public DefaultViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the fragment of the current page reaches RESUMED; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
