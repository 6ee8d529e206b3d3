// Stand-in for a library-internal type that only unreached code uses.
package exoplayer;

public abstract class PlaybackUpdate {
    public int opCount;
    public boolean hasPosition;
    public long position;
    public boolean hasFlag;
    public int flag;
    public Object info;
}
