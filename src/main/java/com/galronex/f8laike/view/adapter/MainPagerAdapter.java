/*
 * Supplies a pager with the fragments it is given, in list order, keeping created pages in the
 * fragment manager and sending them user-visible hints.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the fragments the screen hands in, in list order.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // The pages are lazy-loading fragments that start loading when told they are visible to the
        // user, so the pager must keep sending those visibility hints.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so the caller's list owns the fragments.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of an exception.
        return fragments == null ? 0 : fragments.size();
    }
}
