/*
 * Drives the bottom-sheet player UI of MainActivity and turns taps into commands on a Media3
 * Player. attach registers this object as click and seek-bar listener on the sheet's views, and
 * onClick dispatches by view id to playback, seeking, repeat, favourite, song-list and share
 * actions. At most one PlayerUiTask is posted to a main-thread handler, gated by progressReady,
 * and a seek-bar drag removes it and pauses playback until release. The owner must assign
 * exoPlayer, and songs in the same order as the player's items, before these handlers run.
 */
package player;

import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.raldafen.playmediaplayer.databinding.ActivityMainBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;
import com.raldafen.playmediaplayer.MainActivity;
import com.raldafen.playmediaplayer.R;

import app.container.ResolverBase;
import app.music.ExecutorHolder;
import app.music.Music;
import app.player.ui.SongsFragment;
import app.sheet.PlayerSheetHandler;

import com.raldafen.playmediaplayer.databinding.PlayerBinding;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.MediaItem;

import androidx.media3.common.Player;

public final class PlayerControls implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;
    /**
     * Behavior of the player sheet root; its state decides whether the full player is collapsed or
     * expanded.
     */
    public final BottomSheetBehavior<View> bottomSheet;
    /**
     * Read by position: entry i must describe the player's media item i, because the song-list
     * click looks up songs.get(currentMediaItemIndex).
     */
    public ArrayList<Music> songs = new ArrayList<>();

    /**
     * True when no refresh task is pending; updateProgress clears it when it posts one, and
     * onStopTrackingTouch sets it back.
     */
    public boolean progressReady = true;
    /**
     * Copies the current item's duration into the seek bar maximum and its title into both title
     * views, then schedules one PlayerUiTask a second later unless one is already pending. The
     * seek bar therefore counts in milliseconds, the unit getDuration returns, cast to int.
     */
    public final void updateProgress() {
        ActivityMainBinding binding2 = this.binding;
        ProgressBar progressBar = binding2.playerLayout.seekBar;
        Player exoPlayer = this.exoPlayer;
        // The guard throws UninitializedPropertyAccessException naming exoPlayer, and the throw
        // null after it is never reached; the same guard precedes every later use of exoPlayer.
        if (exoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        progressBar.setMax((int) exoPlayer.getDuration());
        TextView textView = binding2.playerLayout.titleText;
        Player exoPlayer2 = this.exoPlayer;
        if (exoPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        textView.setText(exoPlayer2.getMediaMetadata().title);
        TextView textView2 = binding2.playerLayout.titleLabel;
        Player exoPlayer3 = this.exoPlayer;
        if (exoPlayer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        textView2.setText(exoPlayer3.getMediaMetadata().title);
        // Keeps repeated calls from stacking tasks: two calls in a row post only the first one.
        if (this.progressReady) {
            this.progressReady = false;
            Log.e("TAG", "run: isPlayerRunsds");
            // The task is remembered in progressRunnable so a drag start can remove it from the
            // handler.
            PlayerUiTask playerUiTask = new PlayerUiTask(this,0);
            this.progressRunnable = playerUiTask;
            this.handler.postDelayed(playerUiTask, 1000L);
        }
    }
    /**
     * Bound to the main looper, so posted tasks run on the UI thread where the views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlayerUiTask progressRunnable;
    /**
     * True from the start of a seek-bar drag until its release.
     */
    public boolean tracking;
    /**
     * Play state captured at drag start; on release it decides whether playback resumes.
     */
    public boolean wasPlaying;
    public Player exoPlayer;
    /**
     * Set by attach; the song-list click throws if attach has not run.
     */
    public FragmentManager mFragmentManager;
    public final Data_name database;


    /**
     * The activity must be non-null or checkNotNullParameter throws before any field is set.
     */
    public PlayerControls(ActivityMainBinding binding, MainActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = binding;
        this.activity = context;
        // BottomSheetBehavior.from throws IllegalArgumentException when the player root is not a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        Object from = BottomSheetBehavior.from(binding.playerLayout.root);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.bottomSheet = (BottomSheetBehavior<View>) from;
        Data_name instance = Data_name.instance;
        // Fetched once from ResolverBase and kept for this controller's lifetime.
        this.database = ResolverBase.getDatabase(context);
    }

    /**
     * Reads the current item index and hands it to a FavoriteTask on the shared background
     * executor, with 0 as the task's last argument. Any RuntimeException, including an unset
     * exoPlayer or a missing executor, is logged instead of reaching the caller.
     */
    public final void checkLoveStatus() {
        try {
            Player exoPlayer = this.exoPlayer;
            if (exoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }

            final int songIndex = exoPlayer.getCurrentMediaItemIndex();

            Object object = ExecutorHolder.LOCK;
            ExecutorHolder ex_service = ResolverBase.getExecutor();
            // Throws NullPointerException when ResolverBase returns no executor, which the catch
            // below logs.
            Intrinsics.checkNotNull(ex_service);
            ex_service.backgroundExecutor.execute(new FavoriteTask(this, songIndex, 0));
        } catch (RuntimeException e) {
            Log.e("TAG", "checkLove: ", e);
        }
    }

    /**
     * Shows ic_repeat only for repeat-one and ic_repeat_ for every other mode, including
     * repeat-all, matching the icons the repeat toggle in onClick sets.
     */
    public final void updateRepeatIcon() {
        Player exoPlayer = this.exoPlayer;
        if (exoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        if (exoPlayer.getRepeatMode() == Player.REPEAT_MODE_ONE) {
            this.binding.playerLayout.repeatIcon.setImageResource(R.drawable.ic_repeat);
        } else {
            this.binding.playerLayout.repeatIcon.setImageResource(R.drawable.ic_repeat_);
        }
    }

    /**
     * Puts the same drawable on both play buttons, chosen by isPlaying, so the top and bottom
     * controls stay in step.
     */
    public final void updatePlayPauseIcon(boolean isPlaying) {
        final MainActivity context = this.activity;
        final ActivityMainBinding binding = this.binding;
        if (isPlaying) {
            binding.playerLayout.playBottomIcon.setImageDrawable(context.getDrawable(R.drawable.pause_to_play));
            binding.playerLayout.playTopIcon.setImageDrawable(context.getDrawable(R.drawable.pause_to_play));
        } else {
            binding.playerLayout.playBottomIcon.setImageDrawable(context.getDrawable(R.drawable.play_to_pause));
            binding.playerLayout.playTopIcon.setImageDrawable(context.getDrawable(R.drawable.play_to_pause));
        }
    }

    /**
     * Hides the sheet root, keeps the fragment manager for the song list, sizes the sheet from the
     * theme's action bar height and registers this object on every control. It must run before
     * clicks arrive; each call adds another PlayerSheetHandler to the sheet.
     */
    public final void attach(FragmentManager supportFragmentManager) {
        final ActivityMainBinding binding = this.binding;
        binding.playerLayout.root.setVisibility(View.GONE);
        this.mFragmentManager = supportFragmentManager;
        TypedValue tv = new TypedValue();
        final MainActivity context = this.activity;
        // Example: an action bar size of 112 px gives heightPx 224, a peek height of 239 px and a
        // collapsed bar 219 px tall. If the attribute does not resolve, both sizes keep their
        // layout values.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int px = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            int heightPx = px + px;
            this.bottomSheet.setPeekHeight(heightPx + 15, true);
            binding.playerLayout.collapsedBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx - 5));


        }
        final PlayerControls listener = this;
        binding.playerLayout.playBottomIcon.setOnClickListener(listener);
        binding.playerLayout.playNextTop.setOnClickListener(listener);
        binding.playerLayout.viewBottomControl.setOnClickListener(listener);
        binding.playerLayout.titleLabel.setOnClickListener(listener);
        binding.playerLayout.playNextBottom.setOnClickListener(listener);
        binding.playerLayout.playTopIcon.setOnClickListener(listener);
        binding.playerLayout.playNextBottom2.setOnClickListener(listener);
        binding.playerLayout.positionText.setOnClickListener(listener);
        binding.playerLayout.playBackTop.setOnClickListener(listener);
        binding.playerLayout.downBottomsheet.setOnClickListener(listener);
        binding.playerLayout.back5SecoundTom.setOnClickListener(listener);
        binding.playerLayout.next5SecoundTom.setOnClickListener(listener);
        binding.playerLayout.viewTop.setOnClickListener(listener);
        binding.playerLayout.listSongsBottomsheet.setOnClickListener(listener);
        binding.playerLayout.addPlaylist.setOnClickListener(listener);
        binding.playerLayout.seekBar.setOnSeekBarChangeListener(listener);
        binding.playerLayout.addLove.setOnClickListener(listener);
        binding.playerLayout.repeatIcon.setOnClickListener(listener);
        binding.playerLayout.addShare.setOnClickListener(listener);
        binding.playerLayout.collapsedBar.setOnClickListener(listener);
        binding.playerLayout.favoriteIcon.setOnClickListener(listener);

        // The handler gets this controller so sheet state changes can reach onSheetExpanded.
        PlayerSheetHandler callback = new PlayerSheetHandler(this);
        this.bottomSheet.addBottomSheetCallback(callback);
    }

    /**
     * Dispatches on view id; the add-playlist id and ids matched by no branch do nothing. Branches
     * that use exoPlayer throw when it is unset, except the favourite and share branches, whose
     * catch blocks absorb the exception.
     */
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNull(v);
        int id = v.getId();
        // Decides from isPlaying at the moment of the tap; the play/pause icons are not changed in
        // this method.
        if (id == R.id.play_bottom || id == R.id.play_top) {
            Player exoPlayer = this.exoPlayer;
            if (exoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            if (exoPlayer.isPlaying()) {
                Player exoPlayer2 = this.exoPlayer;
                if (exoPlayer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                exoPlayer2.pause();
            } else {
                Player exoPlayer3 = this.exoPlayer;
                if (exoPlayer3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                exoPlayer3.play();
            }
        } else if (id == R.id.play_next_bottom || id == R.id.play_next_top || id == R.id.play_next_bottom2) {
            Player exoPlayer4 = this.exoPlayer;
            if (exoPlayer4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            exoPlayer4.seekToNext();
        } else if (id == R.id.next_5_secound_tom) {
            Player exoPlayer5 = this.exoPlayer;
            if (exoPlayer5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            // Offsets are in milliseconds, so each tap moves the position five seconds from where
            // it is now.
            exoPlayer5.seekTo(exoPlayer5.getCurrentPosition() + 5000);
        } else if (id == R.id.back_5_secound_tom) {
            Player exoPlayer6 = this.exoPlayer;
            if (exoPlayer6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            exoPlayer6.seekTo(exoPlayer6.getCurrentPosition() - 5000);
        } else if (id == R.id.play_back_top) {
            Player exoPlayer7 = this.exoPlayer;
            if (exoPlayer7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            exoPlayer7.seekToPrevious();
        } else if (id == R.id.add_reply) {
            Player exoPlayer8 = this.exoPlayer;
            if (exoPlayer8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            // When the mode is not 1 it becomes repeat-one, and when it is 1 it becomes off; any
            // other mode, such as repeat-all, therefore switches to repeat-one on the first tap.
            if (exoPlayer8.getRepeatMode() != 1) {
                Player exoPlayer9 = this.exoPlayer;
                if (exoPlayer9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                exoPlayer9.setRepeatMode(Player.REPEAT_MODE_ONE);
                this.binding.playerLayout.repeatIcon.setImageResource(R.drawable.ic_repeat);
            } else {
                Player exoPlayer10 = this.exoPlayer;
                if (exoPlayer10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                exoPlayer10.setRepeatMode(Player.REPEAT_MODE_OFF);
                this.binding.playerLayout.repeatIcon.setImageResource(R.drawable.ic_repeat_);
            }
        } else if (id == R.id.add_love || id == R.id.add_love_img) {
            try {
                Player exoPlayer11 = this.exoPlayer;
                if (exoPlayer11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                // Same hand-off as checkLoveStatus but with 1 as the task's last argument;
                // failures, including an unset player or executor, are only logged.
                final int songIndex = exoPlayer11.getCurrentMediaItemIndex();

                Object object = ExecutorHolder.LOCK;
                ExecutorHolder ex_service = ResolverBase.getExecutor();
                Intrinsics.checkNotNull(ex_service);
                ex_service.backgroundExecutor.execute(new FavoriteTask(this, songIndex, 1));
            } catch (RuntimeException e) {
                Log.e("TAG", "onClick: ", e);

            }
        } else {
            final BottomSheetBehavior<View> bottomSheet = this.bottomSheet;
            // The down arrow and the top view both collapse the sheet back to its peek height.
            if (id == R.id.down_bottomsheet || id == R.id.View_top) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (id == R.id.list_songs_bottomsheet) {
                final FragmentManager fragmentManager = this.mFragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFragmentManager");
                    throw null;
                }
                Player exoPlayer12 = this.exoPlayer;
                if (exoPlayer12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                // Both playlistId and selectedIndex receive the current item index.
                final int playlist_id = exoPlayer12.getCurrentMediaItemIndex();
                Player exoPlayer13 = this.exoPlayer;
                if (exoPlayer13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                final int source_id = exoPlayer13.getCurrentMediaItemIndex();
                // The fragment receives this same list object, not a copy, so changes made to that
                // list later are visible to it.
                final ArrayList<Music> arrayList = this.songs;
                Player exoPlayer14 = this.exoPlayer;
                if (exoPlayer14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                // Throws IndexOutOfBoundsException, not caught here, when songs has no entry at
                // the player's current index.
                Object obj = arrayList.get(exoPlayer14.getCurrentMediaItemIndex());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                final Music music = (Music) obj;
                SongsFragment fragment = new SongsFragment();
                fragment.playlistId = playlist_id;
                fragment.selectedIndex = source_id;
                fragment.songs = arrayList;
                fragment.playlistTracks = new ArrayList<>();
                // The dialog is shown with the fragment's own getTag(), which is null for a
                // freshly created fragment.
                fragment.show(fragmentManager, fragment.getTag());
            } else if (id == R.id.add_share) {
                // Both are assigned only by the two stored-URI fallbacks; every other path returns
                // first, so the chooser after the catch blocks always sees them set.
                Intent share_file;
                CharSequence shareTitle;
                // First attempt: MediaPaths.dataPath turns the media URI into a file path and
                // shares it as a file URI. A missing local configuration makes checkNotNull throw
                // NullPointerException, which lands in the generic RuntimeException handler below.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Player exoPlayer15 = this.exoPlayer;
                    if (exoPlayer15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    MediaItem exo_media_item = exoPlayer15.getCurrentMediaItem();
                    MediaItem.LocalConfiguration exo_media_metadata;
                    Uri uri;
                    // The URI comes from the item's local configuration; with no current item or
                    // no configuration it stays null.
                    if (exo_media_item != null && (exo_media_metadata = exo_media_item.localConfiguration) != null) {
                        uri = exo_media_metadata.uri;
                    } else {
                        uri = null;
                    }
                    Intrinsics.checkNotNull(uri);
                    String path = MediaPaths.dataPath(this.activity, uri);
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(path != null ? new File(path) : null));
                    intent.addFlags(1);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(1);
                    intent.setType("audio/*");
                    Player exoPlayer16 = this.exoPlayer;
                    if (exoPlayer16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    // The chooser heading is the current item's metadata title, which may be null.
                    Intent chooser = Intent.createChooser(intent, exoPlayer16.getMediaMetadata().title);
                    this.activity.startActivity(chooser);
                    // Returning skips the shared chooser below, so a successful first attempt
                    // starts exactly one activity.
                    return;
                } catch (FileUriExposedException e2) {
                    // file:// URIs are rejected here, so share the item's own URI instead
                    try {
                        Player exoPlayer17 = this.exoPlayer;
                        if (exoPlayer17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                            throw null;
                        }
                        MediaItem exo_media_item2 = exoPlayer17.getCurrentMediaItem();
                        MediaItem.LocalConfiguration metaData;
                        Uri data_Uri;
                        if (exo_media_item2 != null && (metaData = exo_media_item2.localConfiguration) != null) {
                            data_Uri = metaData.uri;
                        } else {
                            data_Uri = null;
                        }
                        // The fallback shares the stored URI as is, which may be null; its chooser
                        // starts after the catch blocks.
                        share_file = new Intent(Intent.ACTION_SEND);
                        share_file.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        share_file.setType("audio/*");
                        share_file.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share_file.putExtra(Intent.EXTRA_STREAM, data_Uri);
                        share_file.setType("audio/*");
                        Player exoPlayer18 = this.exoPlayer;
                        if (exoPlayer18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                            throw null;
                        }
                        shareTitle = exoPlayer18.getMediaMetadata().title;
                    } catch (RuntimeException e3) {
                        return;
                    }
                } catch (RuntimeException e4) {
                    // Any other runtime failure retries the file-URI attempt once. If that fails too
                    // (no path for the URI, or FileUriExposedException), it drops to the stored-URI
                    // share like the branch above.
                    try {
                        try {
                            Intent intent_2 = new Intent(Intent.ACTION_SEND);
                            intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Player exoPlayer19 = this.exoPlayer;
                            if (exoPlayer19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                                throw null;
                            }
                            MediaItem exo_media_item3 = exoPlayer19.getCurrentMediaItem();
                            MediaItem.LocalConfiguration exo_media_metadata2;
                            Uri uri3;
                            if (exo_media_item3 != null && (exo_media_metadata2 = exo_media_item3.localConfiguration) != null) {
                                uri3 = exo_media_metadata2.uri;
                            } else {
                                uri3 = null;
                            }
                            Intrinsics.checkNotNull(uri3);
                            String path2 = MediaPaths.dataPath(this.activity, uri3);
                            intent_2.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(path2 != null ? new File(path2) : null));
                            intent_2.addFlags(1);
                            intent_2.setType("audio/*");
                            Player exoPlayer20 = this.exoPlayer;
                            if (exoPlayer20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                                throw null;
                            }
                            Intent chooser2 = Intent.createChooser(intent_2, exoPlayer20.getMediaMetadata().title);
                            this.activity.startActivity(chooser2);
                            return;
                        } catch (RuntimeException intent_error2) {
                            // Builds the same stored-URI intent as the FileUriExposedException
                            // branch once the retry has failed.
                            Player exoPlayer21 = this.exoPlayer;
                            if (exoPlayer21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                                throw null;
                            }
                            MediaItem exo_media_item4 = exoPlayer21.getCurrentMediaItem();
                            MediaItem.LocalConfiguration metaData;
                            Uri data_Uri;
                            if (exo_media_item4 != null && (metaData = exo_media_item4.localConfiguration) != null) {
                                data_Uri = metaData.uri;
                            } else {
                                data_Uri = null;
                            }
                            share_file = new Intent(Intent.ACTION_SEND);
                            share_file.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            share_file.setType("audio/*");
                            share_file.addFlags(1);
                            share_file.putExtra(Intent.EXTRA_STREAM, data_Uri);
                            share_file.setType("audio/*");
                            Player exoPlayer22 = this.exoPlayer;
                            if (exoPlayer22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                                throw null;
                            }
                            shareTitle = exoPlayer22.getMediaMetadata().title;
                        }
                    } catch (RuntimeException e5) {
                        // A failure of the stored-URI share ends the click with nothing shared.
                        return;
                    }
                }
                // Reached only from the stored-URI fallbacks; a failure to start the chooser is
                // swallowed, so the click ends with nothing shared.
                try {
                    Intent chooser3 = Intent.createChooser(share_file, shareTitle);
                    this.activity.startActivity(chooser3);
                } catch (RuntimeException e6) {
                }
            } else if (id == R.id.add_playlist) {
            } else if (id == R.id.main_bottom_view || id == R.id.view_bottom_control) {
                // These two ids expand the sheet to the full player.
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Only drags by the user update the position text, and progress changes made in code leave it
     * alone. The value is in milliseconds because the maximum is the duration.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            binding.playerLayout.positionText.setText(ResolverBase.formatDuration(progress));
        }
    }

    /**
     * Removes the pending PlayerUiTask, records whether playback was running, then pauses so the
     * position holds still while the thumb moves.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.tracking = true;
        PlayerUiTask playerUiTask = this.progressRunnable;
        if (playerUiTask != null) {
            this.handler.removeCallbacks(playerUiTask);
        }
        Player exoPlayer = this.exoPlayer;
        if (exoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        this.wasPlaying = exoPlayer.isPlaying();
        Log.e("TAG", "onStartTrackingTouch:" + this.wasPlaying + " ");
        Player exoPlayer2 = this.exoPlayer;
        if (exoPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        exoPlayer2.pause();
    }

    /**
     * Resumes only if playback was running at drag start, then seeks to the released progress as
     * milliseconds; for example, releasing at 90000 seeks to 1:30. Setting progressReady lets the
     * next updateProgress post a fresh PlayerUiTask, since the drag removed the old one.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.tracking = false;
        this.progressReady = true;
        if (this.wasPlaying) {
            Player exoPlayer = this.exoPlayer;
            if (exoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            exoPlayer.play();
        }
        // The parameter may be null; then no seek happens and the position stays where the pause
        // left it.
        if (seekBar != null) {
            long val0 = seekBar.getProgress();
            Player exoPlayer2 = this.exoPlayer;
            if (exoPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            exoPlayer2.seekTo(val0);
        }
        Log.e("TAG", "onStopTrackingTouch: ");
    }

    /**
     * Called by PlayerSheetHandler when the sheet is fully expanded: the full player shows, so its
     * titles and seek bar range are refreshed, and the one-second refresh starts if none is pending.
     */
    public final void onSheetExpanded() {
        // Required because updateProgress throws when exoPlayer is unset; before a player is
        // assigned, expanding the sheet just leaves the views as they are.
        if (this.exoPlayer != null) {
            updateProgress();
        }
    }
}
