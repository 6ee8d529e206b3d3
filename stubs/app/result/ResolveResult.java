// Stand-in for a library-internal type that only unreached code uses.
package app.result;

public final class ResolveResult {
    public final int kind;
    public int localVersion;
    public int remoteVersion;
    public int selection;

    public ResolveResult(int kind) {
        this.kind = kind;
    }
}
