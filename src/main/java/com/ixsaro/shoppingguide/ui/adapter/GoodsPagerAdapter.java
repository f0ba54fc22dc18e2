/*
 * Feeds a ViewPager one GoodsListFragment per tag, built through newInstance with that tag, while
 * titles supplies each page's title. Being a FragmentStatePagerAdapter, pages away from the
 * current one can be destroyed and later rebuilt through getItem.
 */
package com.ixsaro.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixsaro.shoppingguide.page.index.home.GoodsListFragment;

import java.util.List;

/**
 * One goods-list page per title; tags[i] names what page i lists.
 */
public class GoodsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final List<String> tags;

    public GoodsPagerAdapter(FragmentManager fm, List<String> titles, List<String> tags) {
        super(fm);
        this.titles = titles;
        this.tags = tags;
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsListFragment.newInstance(tags.get(position));
    }

    @Override
    public int getCount() {
        // The count follows tags, so titles must be at least as long as tags or getPageTitle fails
        // for the later pages.
        return tags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
