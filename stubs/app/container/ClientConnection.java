// Stand-in for a library-internal type that only unreached code uses.
package app.container;

import java.util.Map;

public abstract class ClientConnection {
    public Map registrations;
}
