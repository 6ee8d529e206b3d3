package com.raldafen.playmediaplayer;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Tab listener of MainActivity's bottom navigation: the chosen item moves the pager to the page
 * of the same index (the menu lists the pages in pager order).
 */
public final class TabSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = this.activity.binding.bottomnav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                this.activity.binding.viewPager.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }
}
