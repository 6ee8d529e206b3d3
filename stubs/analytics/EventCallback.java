// Stand-in for a library-internal type that only unreached code uses.
package analytics;

public final class EventCallback {
    public final EventTime eventTime;
    public final String name;
    public final int kind;

    public EventCallback(EventTime eventTime, String name, int kind) {
        this.eventTime = eventTime;
        this.name = name;
        this.kind = kind;
    }
}
