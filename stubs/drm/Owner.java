// Stand-in for a library-internal type that only unreached code uses.
package drm;

import android.os.Looper;
import java.util.Collection;
import media.Event;

public abstract class Owner {
    public int activeCount;
    public Looper looper;
    public Collection registrations;

    public abstract Object createHandle(Looper looper, Object id, Event event, boolean z);
}
