// Stand-in for an ads SDK's bridge from an event source to a sink.
package unnamed;

public class EventBridge {
    public final EventSource source;
    public final EventSink sink;

    public EventBridge(EventSource source, EventSink sink) {
        this.source = source;
        this.sink = sink;
    }
}
