/*
 * Receives cancellation and state-change notifications identified by an int.
 */
package app.container;

public interface LifecycleListener {
    public void onCancel();
    public void onStateChange(int id);
}
