// Stand-in for a library-internal type that only unreached (debris) code uses.
package drm;

public interface DrmEventListener {
    void onDrmError(Exception exception);
}
