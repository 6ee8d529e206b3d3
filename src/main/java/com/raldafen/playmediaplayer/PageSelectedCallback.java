package com.raldafen.playmediaplayer;

import androidx.viewpager2.widget.ViewPager2;


/**
 * Page listener of MainActivity's pager: the page shown checks the bottom-navigation item of the
 * same index, so a swipe selects its tab.
 */
public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PageSelectedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.binding.bottomnav.getMenu().getItem(position).setChecked(true);
    }
}
