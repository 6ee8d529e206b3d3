package app.favorites;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.raldafen.playmediaplayer.MainActivity;
import com.raldafen.playmediaplayer.MainBackCallback;

/**
 * Back while a page of MainActivity is shown (albums, artists or songs): the same as the
 * activity's own callback (MainBackCallback), an expanded player sheet collapses, otherwise the
 * app closes.
 */
public final class PageBackCallback extends OnBackPressedCallback {
    public final Fragment fragment;

    public PageBackCallback(Fragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        MainBackCallback.onBack((MainActivity) this.fragment.requireActivity());
    }
}
