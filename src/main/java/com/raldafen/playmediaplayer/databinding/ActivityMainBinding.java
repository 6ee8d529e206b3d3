/*
 * Holds typed references to the main screen's views under a DrawerLayout root. Both inflate
 * overloads end in bind. bind looks up six required views in a fixed order and binds the included
 * player sheet through PlayerBinding.bind. It builds the instance only when every view is found,
 * otherwise it names the first absent one in a NullPointerException. PageSelectedCallback and
 * TabSelectedListener read bottomnav and viewPager from here to keep tab and page in step.
 */
package com.raldafen.playmediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.raldafen.playmediaplayer.R;


/**
 * View binding of layout/activity_main: the drawer, the toolbar, the pager with its bottom
 * navigation, the shade and the player sheet (included, bound as playerLayout).
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final BottomNavigationView bottomnav;

    @NonNull
    public final NavigationView navView;

    /**
     * A second binding over the included sheet, built inside bind, so views such as
     * playerLayout.seekBar need no further lookup.
     */
    @NonNull
    public final PlayerBinding playerLayout;

    @NonNull
    public final View shade;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull BottomNavigationView bottomnav, @NonNull NavigationView navView,
            @NonNull PlayerBinding playerLayout, @NonNull View shade, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomnav = bottomnav;
        this.navView = navView;
        this.playerLayout = playerLayout;
        this.shade = shade;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: a given parent only lends layout parameters, and
        // attaching is done by hand below so that bind receives the layout's own root; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id, so a missing view is named in the exception.
        int id;
        // Every failed lookup leaves this block with id still naming the missing view, so this
        // order decides which id is reported when several are absent.
        missingId: {
            id = R.id.bottomnav;
            BottomNavigationView bottomnav = ViewBindings.findChildViewById(rootView, id);
            if (bottomnav == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.player_layout;
            View playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }
            // The sheet is bound before shade, toolbar and viewPager are checked, so a view
            // missing inside the sheet throws from PlayerBinding.bind with that inner id even if
            // later views here are absent too.
            PlayerBinding binding_playerLayout = PlayerBinding.bind(playerLayout);

            id = R.id.shade;
            View shade = ViewBindings.findChildViewById(rootView, id);
            if (shade == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; the cast throws ClassCastException
            // if the layout's root is not a DrawerLayout.
            return new ActivityMainBinding((DrawerLayout) rootView, bottomnav, navView,
                    binding_playerLayout, shade, toolbar, viewPager);
        }
        // getResourceName gives the package:type/entry form, e.g.
        // com.raldafen.playmediaplayer:id/toolbar when the toolbar is the first view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
