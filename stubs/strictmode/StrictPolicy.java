// Stand-in for a library-internal type that only unreached code uses.
package strictmode;

public interface StrictPolicy {
}
