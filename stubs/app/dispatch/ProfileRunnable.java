// Stand-in for a library-internal type that only unreached code uses.
package app.dispatch;

import android.content.Context;

public final class ProfileRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
