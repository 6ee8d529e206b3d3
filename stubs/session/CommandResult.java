// Stand-in for a library-internal type that only unreached code uses.
package session;

public final class CommandResult {
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
