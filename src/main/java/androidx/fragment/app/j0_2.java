package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.raldafen.playmediaplayer.MainActivity;

/**
 * Back while a page of MainActivity is shown (kind 1 albums, 2 artists, 3 songs): the same as the
 * activity's own callback (i0_2), an expanded player sheet collapses, otherwise the app closes.
 */
public final class j0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Fragment fragment;

    public j0_2(int kind, Fragment fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        i0_2.onBack((MainActivity) this.fragment.requireActivity());
    }
}
