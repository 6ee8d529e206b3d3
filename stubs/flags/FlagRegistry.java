// Stand-in for a library-internal type that only unreached code uses.
package flags;

public final class FlagRegistry {
    public static FlagRegistry INSTANCE;
    public FlagStore store;
}
