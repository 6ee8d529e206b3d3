package player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.cn0;

import image.ImageTarget;
import notification.PlayerNotifier;

/**
 * Image target that forwards a loaded bitmap to the notifier instead of using it directly.
 */
public final class BitmapTarget extends ImageTarget {
    public final cn0 holder;

    public BitmapTarget(cn0 holder) {
        this.holder = holder;
    }

    @Override
    public final void onReady(Object resource) {
        // The result is cast straight to Bitmap, so this target must only be used for bitmap
        // loads.
        Bitmap bitmap = (Bitmap) resource;
        ((PlayerNotifier) this.holder.u).handler.obtainMessage(1, this.holder.t, -1, bitmap).sendToTarget();
    }

    @Override
    public final void onCleared(Drawable placeholder) {
    }
}
