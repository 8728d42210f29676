// Stand-in for an ads SDK's message handler.
package unnamed;

public interface MessageHandler {
    void handle(String requestType, MessageListener listener);
}
