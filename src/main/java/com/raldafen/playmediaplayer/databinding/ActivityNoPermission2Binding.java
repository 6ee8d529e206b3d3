package com.raldafen.playmediaplayer.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/activity_no_permission2 (root RelativeLayout; image_Radio, onClick,
 * text_radio). NoPermission looks the views up itself and hands them to the constructor.
 */
public final class ActivityNoPermission2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** image_Radio. */
    @NonNull
    public final ImageView image;

    /** onClick. */
    @NonNull
    public final MaterialButton button;

    /** text_radio. */
    @NonNull
    public final TextView text;

    public ActivityNoPermission2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull MaterialButton button, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.button = button;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
