// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public final class c8_2 implements Runnable {
    public final int kind;
    public final Object target;

    public c8_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
