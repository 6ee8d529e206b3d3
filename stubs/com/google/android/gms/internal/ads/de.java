// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public interface de {
}
