// Stand-in for a library-internal type that only unreached code uses.
package app.dispatch;

public interface EffectInfo {
    void complete();
}
