// Stand-in for a library-internal type that only unreached code uses.
package session;

import android.support.v4.media.session.b0_2;

public abstract class SessionImpl {
    public static int TAG;
    public SessionStub sessionStub;
    public b0_2 compat;
}
