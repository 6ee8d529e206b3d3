package player;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.container.ResolverBase;

import com.raldafen.playmediaplayer.R;

import compat.CompatConstants;
import compat.ContextCompatHelper;

import databinding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import playback.ExoPlayerWrapper;
import playback.PlaybackEngine;

/**
 * Runs one UI change chosen by action: 0 refreshes the playback position, 1 and 4 show the full
 * heart, 2 and 3 show the empty one.
 */
public final class PlayerUiTask implements Runnable {
    public final int action;
    public final PlayerControls controls;

    public PlayerUiTask(PlayerControls playerControls, int action) {
        this.action = action;
        this.controls = playerControls;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each field reads the player again, so the two position texts can differ by a few
        // milliseconds.
        switch (this.action) {
            case 0:
                PlayerControls playerControls = this.controls;
                // Any RuntimeException ends the refresh loop quietly without rescheduling. This
                // includes the one thrown when exoPlayer is unset, since Kotlin's
                // uninitialized-property exception is a RuntimeException.
                try {
                    TextView textView = ((PlayerBinding) playerControls.binding.value).currentTimeText;
                    PlaybackEngine player = playerControls.exoPlayer;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    textView.setText(ResolverBase.formatDuration(((ExoPlayerWrapper) player).getCurrentPosition()));
                    ProgressBar progressBar = ((PlayerBinding) playerControls.binding.value).progressBar;
                    PlaybackEngine player2 = playerControls.exoPlayer;
                    if (player2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    // The millisecond position is narrowed to int for the bar.
                    progressBar.setProgress((int) ((ExoPlayerWrapper) player2).getCurrentPosition());
                    TextView textView2 = ((PlayerBinding) playerControls.binding.value).positionText;
                    PlaybackEngine player3 = playerControls.exoPlayer;
                    if (player3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    textView2.setText(ResolverBase.formatDuration(((ExoPlayerWrapper) player3).getCurrentPosition()));
                    PlaybackEngine player4 = playerControls.exoPlayer;
                    if (player4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    // A non-positive duration leaves the previous duration text in place.
                    if (((ExoPlayerWrapper) player4).getDuration() > 0) {
                        TextView textView3 = ((PlayerBinding) playerControls.binding.value).durationText;
                        PlaybackEngine player5 = playerControls.exoPlayer;
                        if (player5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                            throw null;
                        }
                        textView3.setText(ResolverBase.formatDuration(((ExoPlayerWrapper) player5).getDuration()));
                    }
                    // While tracking is set, the loop stops after this refresh, and nothing in
                    // this task starts it again.
                    if (!playerControls.tracking) {
                        // Repeat the update once per second
                        playerControls.handler.postDelayed(new androidx.activity.d_2(26, this), 1000);
                        return;
                    }
                    return;
                } catch (RuntimeException unused) {
                    return;
                }
            case 1:
                ImageView imageView = ((PlayerBinding) this.controls.binding.value).favoriteIcon;
                PlayerControls playerControls2 = this.controls;
                Object obj = CompatConstants.LOCK;
                imageView.setImageDrawable(ContextCompatHelper.getDrawable(playerControls2.activity, R.drawable.ic_heart_full_not));
                return;
            case 2:
                ImageView imageView2 = ((PlayerBinding) this.controls.binding.value).favoriteIcon;
                PlayerControls playerControls3 = this.controls;
                Object obj2 = CompatConstants.LOCK;
                imageView2.setImageDrawable(ContextCompatHelper.getDrawable(playerControls3.activity, R.drawable.ic_heart_not));
                return;
            case 3:
                ImageView imageView3 = ((PlayerBinding) this.controls.binding.value).favoriteIcon;
                PlayerControls playerControls4 = this.controls;
                Object obj3 = CompatConstants.LOCK;
                imageView3.setImageDrawable(ContextCompatHelper.getDrawable(playerControls4.activity, R.drawable.ic_heart_not));
                return;
            default:
                ImageView imageView4 = ((PlayerBinding) this.controls.binding.value).favoriteIcon;
                PlayerControls playerControls5 = this.controls;
                Object obj4 = CompatConstants.LOCK;
                imageView4.setImageDrawable(ContextCompatHelper.getDrawable(playerControls5.activity, R.drawable.ic_heart_full_not));
                return;
        }
    }
}
