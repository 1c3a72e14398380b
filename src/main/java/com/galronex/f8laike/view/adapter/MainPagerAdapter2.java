/*
 * Supplies pages from a fragment list the screen may refill, saving the state of pages that leave
 * the pager instead of keeping them all alive.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager for a fragment list that the screen rebuilds with new fragments (same list object, new
 * contents). Pages are not kept by position, so after notifyDataSetChanged every page is replaced
 * by the fragment now in the list.
 */
public class MainPagerAdapter2 extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public MainPagerAdapter2(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // The pages are lazy-loading fragments that start loading when told they are visible to the
        // user, so the pager must keep sending those visibility hints.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Reads the list when asked, so after the list is refilled a position yields the new
        // fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and re-request all pages,
        // even those whose fragment did not change.
        return POSITION_NONE;
    }
}
