/*
 * Supplies a pager with the fragments wrapped in a list of FragmentData, in list order. Pages once
 * created are kept by the fragment manager and receive user-visible hints as the selection
 * changes.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galronex.f8laike.view.activity.GoodsCenterListActivity;

import java.util.List;

/**
 * Pages over the goods-centre tabs, each a fragment paired with its data type; the order is the
 * order of the list, which matches the tab titles.
 */
public class MainGoodsCenterPagerAdapter extends FragmentPagerAdapter {
    private final List<GoodsCenterListActivity.FragmentData> fragmentsData;

    public MainGoodsCenterPagerAdapter(@NonNull FragmentManager fm, List<GoodsCenterListActivity.FragmentData> fragmentsData) {
        // The pages are lazy-loading fragments that start loading when told they are visible to the
        // user, so the pager must keep sending those visibility hints.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentsData = fragmentsData;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks for a position only when its manager has no fragment for it yet, so
        // handing out the same stored instance is what this list expects.
        return fragmentsData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so getItem is then never asked for a position.
        return fragmentsData == null ? 0 : fragmentsData.size();
    }
}
