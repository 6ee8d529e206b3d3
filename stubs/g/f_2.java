// Stand-in for a library-internal type that only unreached code uses.
package g;

public final class f_2 {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
