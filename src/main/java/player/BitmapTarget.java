/*
 * Bridges a Glide bitmap load to a Media3 notification: when the image is ready, the bitmap goes
 * straight to the stored BitmapCallback, so the notification can show it.
 */
package player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.media3.ui.PlayerNotificationManager.BitmapCallback;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final BitmapCallback holder;

    public BitmapTarget(BitmapCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.holder.onBitmap(bitmap);
    }

    /**
     * No bitmap reference is kept here, so clearing needs no cleanup.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
