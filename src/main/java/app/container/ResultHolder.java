package app.container;

import app.common.Outcome;
import app.util.Checks;

/**
 * Holds an {@link Outcome} together with an int value.
 */
public final class ResultHolder {

    public final Outcome descriptor;

    public final int flags;

    public ResultHolder(Outcome descriptor, int flags) {
        // descriptor must be non-null; flags are stored as given.
        Checks.requireNonNull(descriptor);
        this.descriptor = descriptor;
        this.flags = flags;
    }
}
