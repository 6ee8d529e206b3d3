// Stand-in for a library-internal type that only unreached (debris) code uses.
package exoplayer;

public abstract class PlayerHolder {
    public ExoPlayerWrapper player;
}
