// Stand-in for a library-internal type that only unreached code uses.
package app.handlers;

public final class ModeHandler {
    public final int mode;

    public ModeHandler(int mode) {
        this.mode = mode;
    }
}
