// Stand-in for a library-internal type that only unreached code uses.
package session;

import android.os.IBinder;

public interface ControllerRegistry {
    ControllerCommand find(IBinder binder);

    void remove(ControllerCommand command);

    void add(ControllerCommand command);
}
