/*
 * Applies player state to the views held by PlayerControls on the thread that runs it. Action 0 is
 * a repeating progress refresh that copies the player's position and duration into the time labels
 * and seek bar, then re-posts itself on the controls' handler; actions 1 to 4 come from
 * FavoriteTask and swap the favorite icon between the full and empty heart drawables.
 */
package player;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.container.ResolverBase;

import com.raldafen.playmediaplayer.R;

import androidx.core.content.ContextCompat;

import com.raldafen.playmediaplayer.databinding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Player;

public final class PlayerUiTask implements Runnable {
    /**
     * 0 refreshes progress; 1 and 4 show the full heart, 2 and 3 the empty one, and any value
     * above 4 also shows the full heart.
     */
    public final int action;
    public final PlayerControls controls;

    public PlayerUiTask(PlayerControls playerControls, int action) {
        this.action = action;
        this.controls = playerControls;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                PlayerControls playerControls = this.controls;
                try {
                    TextView textView = playerControls.binding.playerLayout.currentTimeText;
                    Player player = playerControls.exoPlayer;
                    // An unset exoPlayer throws UninitializedPropertyAccessException, a
                    // RuntimeException, so the catch below stops the refresh loop instead of
                    // crashing.
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    textView.setText(ResolverBase.formatDuration(player.getCurrentPosition()));
                    ProgressBar progressBar = playerControls.binding.playerLayout.seekBar;
                    Player player2 = playerControls.exoPlayer;
                    if (player2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    // The seek bar takes the raw position in milliseconds, e.g. 83500 for 1:23.5,
                    // so its maximum has to be on the same millisecond scale.
                    progressBar.setProgress((int) player2.getCurrentPosition());
                    TextView textView2 = playerControls.binding.playerLayout.positionText;
                    Player player3 = playerControls.exoPlayer;
                    if (player3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    textView2.setText(ResolverBase.formatDuration(player3.getCurrentPosition()));
                    Player player4 = playerControls.exoPlayer;
                    if (player4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    // Media3 reports an unknown duration as the negative C.TIME_UNSET, so the
                    // label keeps its old text until a real duration is known.
                    if (player4.getDuration() > 0) {
                        TextView textView3 = playerControls.binding.playerLayout.durationText;
                        Player player5 = playerControls.exoPlayer;
                        if (player5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                            throw null;
                        }
                        textView3.setText(ResolverBase.formatDuration(player5.getDuration()));
                    }
                    // While tracking is set the task is not re-posted, so progress updates stop
                    // until something posts it again.
                    if (!playerControls.tracking) {
                        // Repeat the update once per second
                        playerControls.handler.postDelayed(this, 1000);
                        return;
                    }
                    return;
                } catch (RuntimeException unused) {
                    return;
                }
            case 1:
                ImageView imageView = this.controls.binding.playerLayout.favoriteIcon;
                PlayerControls playerControls2 = this.controls;
                // Code 1: the membership check found the song stored.
                imageView.setImageDrawable(ContextCompat.getDrawable(playerControls2.activity, R.drawable.ic_heart_full_not));
                return;
            case 2:
                ImageView imageView2 = this.controls.binding.playerLayout.favoriteIcon;
                PlayerControls playerControls3 = this.controls;
                // Code 2: the membership check found no stored song.
                imageView2.setImageDrawable(ContextCompat.getDrawable(playerControls3.activity, R.drawable.ic_heart_not));
                return;
            case 3:
                ImageView imageView3 = this.controls.binding.playerLayout.favoriteIcon;
                PlayerControls playerControls4 = this.controls;
                // Code 3: the toggle removed the stored song.
                imageView3.setImageDrawable(ContextCompat.getDrawable(playerControls4.activity, R.drawable.ic_heart_not));
                return;
            default:
                ImageView imageView4 = this.controls.binding.playerLayout.favoriteIcon;
                PlayerControls playerControls5 = this.controls;
                // Code 4, or any other value: the toggle inserted the song.
                imageView4.setImageDrawable(ContextCompat.getDrawable(playerControls5.activity, R.drawable.ic_heart_full_not));
                return;
        }
    }
}
