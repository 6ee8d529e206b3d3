// Stand-in for a library-internal type that only unreached code uses.
package analytics;

public interface AnalyticsCollector {
    EventTime createEventTime();

    void sendEvent(EventTime eventTime, int eventFlag, Object event);
}
