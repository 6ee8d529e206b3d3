// Stand-in for a library-internal type that only unreached code uses.
package session;

import android.os.IInterface;

public interface ControllerInterface extends IInterface {
}
