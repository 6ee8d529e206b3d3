// Stand-in for a library-internal type that only unreached code uses.
package app.internal;

public final class Symbol {
    public final String symbol;
    public final int value;

    public Symbol(String symbol, int value) {
        this.symbol = symbol;
        this.value = value;
    }
}
