// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface cs extends Executor {
}
