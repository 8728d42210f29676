// Stand-in for an ads SDK's event source.
package unnamed;

public interface EventSource {
}
