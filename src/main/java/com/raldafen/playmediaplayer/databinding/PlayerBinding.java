/*
 * Gives typed access to the player sheet's twenty-eight named views under a FrameLayout root. bind
 * searches below the root for each id in a fixed order. It stops at the first one absent and names
 * it in a NullPointerException; only when all are found does it call the private constructor,
 * which stores each view in a field. ActivityMainBinding.bind reaches this class with the included
 * player_layout view, while the inflate overloads inflate layout/player first.
 * PlayerSheetListener.refresh later makes root visible through it.
 */
package com.raldafen.playmediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldafen.playmediaplayer.R;

/**
 * View binding of layout/player, the player sheet. The controls that PlayerControls.attach wires
 * to its onClick are named after their ids; five of them hold the views that the player also
 * updates (playBottomIcon, playTopIcon, repeatIcon, favoriteIcon, collapsedBar).
 */
public final class PlayerBinding implements ViewBinding {
    /**
     * The view bind was given, cast to FrameLayout; getRoot returns this same field, and
     * PlayerSheetListener.refresh sets it visible once the player has items.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Looked up below root, so it must be a descendant; the root view itself is not matched.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout miniPlayer;

    @NonNull
    public final LinearLayout fullPlayer;

    /** main_bottom_view, a child of miniPlayer. */
    @NonNull
    public final LinearLayout collapsedBar;

    /**
     * Required like every view here: bind has no optional lookups, so a layout without seek_bar
     * cannot be bound at all.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleLabel;

    /**
     * currentTimeText, positionText and durationText are three distinct required views; nothing in
     * this class sets their text.
     */
    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView durationText;

    /** play_bottom. */
    @NonNull
    public final ImageView playBottomIcon;

    /** play_top. */
    @NonNull
    public final ImageView playTopIcon;

    /** add_reply. */
    @NonNull
    public final ImageView repeatIcon;

    /** add_love_img. */
    @NonNull
    public final ImageView favoriteIcon;

    /**
     * The controls from here to addPlaylist are twelve TextViews in a row, so only the
     * constructor's positional order keeps each one in its own field.
     */
    @NonNull
    public final TextView playNextBottom;

    @NonNull
    public final TextView playNextTop;

    @NonNull
    public final TextView playNextBottom2;

    @NonNull
    public final TextView next5SecoundTom;

    @NonNull
    public final TextView back5SecoundTom;

    @NonNull
    public final TextView playBackTop;

    @NonNull
    public final TextView addLove;

    @NonNull
    public final TextView downBottomsheet;

    @NonNull
    public final TextView viewTop;

    @NonNull
    public final TextView listSongsBottomsheet;

    @NonNull
    public final TextView addShare;

    @NonNull
    public final TextView addPlaylist;

    /**
     * Last view checked by bind, so a missing view_bottom_control is reported only after every
     * other lookup has passed.
     */
    @NonNull
    public final LinearLayout viewBottomControl;

    /**
     * Takes the views in bind's lookup order; neighbours often share a type (four ImageViews, then
     * twelve TextViews), so a swapped argument still compiles and binds the wrong view silently.
     */
    private PlayerBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
            @NonNull LinearLayout miniPlayer, @NonNull LinearLayout fullPlayer,
            @NonNull LinearLayout mainBottomView, @NonNull SeekBar seekBar,
            @NonNull ProgressBar progressBar, @NonNull TextView titleText,
            @NonNull TextView titleLabel, @NonNull TextView currentTimeText,
            @NonNull TextView positionText, @NonNull TextView durationText,
            @NonNull ImageView playBottom, @NonNull ImageView playTop,
            @NonNull ImageView addReply, @NonNull ImageView addLoveImg,
            @NonNull TextView playNextBottom, @NonNull TextView playNextTop,
            @NonNull TextView playNextBottom2, @NonNull TextView next5SecoundTom,
            @NonNull TextView back5SecoundTom, @NonNull TextView playBackTop,
            @NonNull TextView addLove, @NonNull TextView downBottomsheet,
            @NonNull TextView viewTop, @NonNull TextView listSongsBottomsheet,
            @NonNull TextView addShare, @NonNull TextView addPlaylist,
            @NonNull LinearLayout viewBottomControl) {
        this.root = root;
        this.container = container;
        this.miniPlayer = miniPlayer;
        this.fullPlayer = fullPlayer;
        // The main_bottom_view argument is stored as collapsedBar; the parameter keeps the id's
        // name while the field does not.
        this.collapsedBar = mainBottomView;
        this.seekBar = seekBar;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.titleLabel = titleLabel;
        this.currentTimeText = currentTimeText;
        this.positionText = positionText;
        this.durationText = durationText;
        // From here to favoriteIcon the field names differ from the parameter names, so this
        // mapping and the field comments above must change together.
        this.playBottomIcon = playBottom;
        this.playTopIcon = playTop;
        this.repeatIcon = addReply;
        this.favoriteIcon = addLoveImg;
        this.playNextBottom = playNextBottom;
        this.playNextTop = playNextTop;
        this.playNextBottom2 = playNextBottom2;
        this.next5SecoundTom = next5SecoundTom;
        this.back5SecoundTom = back5SecoundTom;
        this.playBackTop = playBackTop;
        this.addLove = addLove;
        this.downBottomsheet = downBottomsheet;
        this.viewTop = viewTop;
        this.listSongsBottomsheet = listSongsBottomsheet;
        this.addShare = addShare;
        this.addPlaylist = addPlaylist;
        this.viewBottomControl = viewBottomControl;
    }

    /**
     * Same object as the public root field.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the inflated root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own FrameLayout comes back for bind; a given
        // parent only lends layout parameters, and the attach below needs parent to be non-null.
        View root = inflater.inflate(R.layout.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // The body of this method is in the style of generated view binding: each lookup records
        // its id, so a missing view is named in the exception.
        int id;
        // Each failed lookup leaves this labelled block with id naming the missing view and skips
        // every later lookup; e.g. with progress_bar and title_text both absent, only progress_bar
        // is reported.
        missingId: {
            // If rootView holds none of the sheet's views, container is the id reported, as it is
            // checked first.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.mini_player;
            LinearLayout miniPlayer = ViewBindings.findChildViewById(rootView, id);
            if (miniPlayer == null) {
                break missingId;
            }

            id = R.id.full_player;
            LinearLayout fullPlayer = ViewBindings.findChildViewById(rootView, id);
            if (fullPlayer == null) {
                break missingId;
            }

            // Found even though it sits inside miniPlayer, since the search covers descendants
            // below rootView; it ends up in collapsedBar.
            id = R.id.main_bottom_view;
            LinearLayout mainBottomView = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomView == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.current_time_text;
            TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeText == null) {
                break missingId;
            }

            id = R.id.position_text;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            // From here to add_love_img the results are assigned to ImageView, so a view with the
            // same id but another type fails here with ClassCastException rather than with the
            // missing-view exception.
            id = R.id.play_bottom;
            ImageView playBottom = ViewBindings.findChildViewById(rootView, id);
            if (playBottom == null) {
                break missingId;
            }

            id = R.id.play_top;
            ImageView playTop = ViewBindings.findChildViewById(rootView, id);
            if (playTop == null) {
                break missingId;
            }

            id = R.id.add_reply;
            ImageView addReply = ViewBindings.findChildViewById(rootView, id);
            if (addReply == null) {
                break missingId;
            }

            id = R.id.add_love_img;
            ImageView addLoveImg = ViewBindings.findChildViewById(rootView, id);
            if (addLoveImg == null) {
                break missingId;
            }

            id = R.id.play_next_bottom;
            TextView playNextBottom = ViewBindings.findChildViewById(rootView, id);
            if (playNextBottom == null) {
                break missingId;
            }

            id = R.id.play_next_top;
            TextView playNextTop = ViewBindings.findChildViewById(rootView, id);
            if (playNextTop == null) {
                break missingId;
            }

            id = R.id.play_next_bottom2;
            TextView playNextBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (playNextBottom2 == null) {
                break missingId;
            }

            id = R.id.next_5_secound_tom;
            TextView next5SecoundTom = ViewBindings.findChildViewById(rootView, id);
            if (next5SecoundTom == null) {
                break missingId;
            }

            id = R.id.back_5_secound_tom;
            TextView back5SecoundTom = ViewBindings.findChildViewById(rootView, id);
            if (back5SecoundTom == null) {
                break missingId;
            }

            id = R.id.play_back_top;
            TextView playBackTop = ViewBindings.findChildViewById(rootView, id);
            if (playBackTop == null) {
                break missingId;
            }

            id = R.id.add_love;
            TextView addLove = ViewBindings.findChildViewById(rootView, id);
            if (addLove == null) {
                break missingId;
            }

            id = R.id.down_bottomsheet;
            TextView downBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (downBottomsheet == null) {
                break missingId;
            }

            // The resource id is spelled View_top with a capital V; the field is viewTop.
            id = R.id.View_top;
            TextView viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.list_songs_bottomsheet;
            TextView listSongsBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (listSongsBottomsheet == null) {
                break missingId;
            }

            id = R.id.add_share;
            TextView addShare = ViewBindings.findChildViewById(rootView, id);
            if (addShare == null) {
                break missingId;
            }

            id = R.id.add_playlist;
            TextView addPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (addPlaylist == null) {
                break missingId;
            }

            id = R.id.view_bottom_control;
            LinearLayout viewBottomControl = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomControl == null) {
                break missingId;
            }

            // Reached only after all twenty-eight lookups succeeded; the FrameLayout cast throws
            // ClassCastException for any other root type, and the arguments follow lookup order.
            return new PlayerBinding((FrameLayout) rootView, container, miniPlayer, fullPlayer,
                    mainBottomView, seekBar, progressBar, titleText, titleLabel, currentTimeText,
                    positionText, durationText, playBottom, playTop, addReply, addLoveImg,
                    playNextBottom, playNextTop, playNextBottom2, next5SecoundTom,
                    back5SecoundTom, playBackTop, addLove, downBottomsheet, viewTop,
                    listSongsBottomsheet, addShare, addPlaylist, viewBottomControl);
        }
        // getResourceName yields package:type/entry, e.g. com.raldafen.playmediaplayer:id/seek_bar
        // when seek_bar is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
