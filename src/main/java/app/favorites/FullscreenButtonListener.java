package app.favorites;

import androidx.media3.ui.PlayerView;

/**
 * Full-screen button listener of the PlayerView that AlbumFragment builds. That view is never
 * shown, so the button needs nothing done.
 */
public final class FullscreenButtonListener implements PlayerView.FullscreenButtonClickListener {
    @Override
    public final void onFullscreenButtonClick(boolean isFullScreen) {
    }
}
