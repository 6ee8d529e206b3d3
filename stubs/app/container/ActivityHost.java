// Stand-in for a library-internal type that only unreached code uses.
package app.container;

import android.app.Activity;

public interface ActivityHost {
    default Activity u() {
        throw new UnsupportedOperationException();
    }
}
