/*
 * Wraps a binder and interface descriptor; h2 passes the result of Y() and the code 20 to f0, then
 * reads a RemoteHandle from the reply.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import remote.RemoteHandle;

import util.BinderParcels;

public final class ll extends x9_2 {
    public ll(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    public final RemoteHandle h2() {
        return BinderParcels.readHandle(f0(Y(), 20));
    }
}
