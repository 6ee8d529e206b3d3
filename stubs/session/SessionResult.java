// Stand-in for a library-internal type that only unreached code uses.
package session;

import android.os.Bundle;

public final class SessionResult {
    public final int resultCode;
    public Bundle extras;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
