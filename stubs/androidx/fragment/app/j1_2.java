// Stand-in for a library-internal type that only unreached code uses.
package androidx.fragment.app;

public interface j1_2 {
    void a();
}
