// Stand-in for a library-internal type that only unreached code uses.
package strictmode;

public final class StrictModeConfig {
    public static StrictPolicy policy;
}
