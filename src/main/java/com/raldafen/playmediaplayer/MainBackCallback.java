package com.raldafen.playmediaplayer;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import player.PlayerControls;

/**
 * Back in MainActivity: an expanded player sheet collapses; otherwise the app closes.
 */
public final class MainBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainBackCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        onBack(this.activity);
    }

    /**
     * Shared with the pages' callbacks (PageBackCallback), which do the same from a fragment.
     */
    public static void onBack(MainActivity activity) {
        PlayerControls controls = activity.playerControls;
        if (controls != null && controls.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            controls.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            activity.finish();
        }
    }
}
