// Stand-in for an ads SDK's event sink.
package unnamed;

public interface EventSink {
}
