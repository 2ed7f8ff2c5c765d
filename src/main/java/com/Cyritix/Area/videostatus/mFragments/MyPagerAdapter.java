/*
 * Holds the pager's fragments in the order they were added and answers the FragmentPagerAdapter
 * base, which asks by position for the page count, each page's fragment and each page's title.
 */
package com.Cyritix.Area.videostatus.mFragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of All_Video_Activity: one page for each added fragment, titled by the fragment's
 * toString (a Fragment1's title).
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * The index in this list is the page index, so getItem, getCount and getPageTitle all read it,
     * and a position outside it throws IndexOutOfBoundsException.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addFragment(Fragment f) {
        fragments.add(f);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).toString();
    }
}
