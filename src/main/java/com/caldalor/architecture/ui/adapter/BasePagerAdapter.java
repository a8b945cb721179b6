/*
 * Fragment pager adapter backed by a list the caller owns. getItem and getCount read the list
 * directly, so position i shows the fragment at index i.
 */
package com.caldalor.architecture.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page per fragment in list order.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is stored as given, not copied. If the caller changes it, the pager learns of the
     * change only through notifyDataSetChanged.
     */
    private final List<Fragment> mFragments;

    /**
     * @param behavior BEHAVIOR_SET_USER_VISIBLE_HINT (0) or BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1)
     */
    public BasePagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its fragment manager has no fragment for the
        // position yet; otherwise it reuses the existing one.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
