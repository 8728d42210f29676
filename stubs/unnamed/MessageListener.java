// Stand-in for an ads SDK's message listener.
package unnamed;

public interface MessageListener {
}
