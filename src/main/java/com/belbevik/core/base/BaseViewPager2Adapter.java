/*
 * Serves ViewPager2 pages from a list of ready-made fragments: position n is the nth fragment, and
 * the count is the list's size.
 */
package com.belbevik.core.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, in the order they are given.
 */
public class BaseViewPager2Adapter extends FragmentStateAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public BaseViewPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * No change is reported to the pager, so add the pages before the adapter is set on it.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void setFragments(List<Fragment> fragments) {
        // Keeps the caller's list by reference, so later changes to that list change the pages.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
