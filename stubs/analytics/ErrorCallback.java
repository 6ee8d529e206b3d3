// Stand-in for a library-internal type that only unreached code uses.
package analytics;

public final class ErrorCallback {
    public final EventTime eventTime;
    public final Exception exception;
    public final int kind;

    public ErrorCallback(EventTime eventTime, Exception exception, int kind) {
        this.eventTime = eventTime;
        this.exception = exception;
        this.kind = kind;
    }
}
