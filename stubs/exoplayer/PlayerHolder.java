// Stand-in for a library-internal type that only unreached code uses.
package exoplayer;

public abstract class PlayerHolder {
    public ExoPlayerWrapper player;
}
