// Stand-in for a library-internal type that only unreached code uses.
package drm;

public interface DrmEventListener {
    void onDrmError(Exception exception);
}
