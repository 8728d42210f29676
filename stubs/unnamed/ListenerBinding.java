// Stand-in for an ads SDK's listener bound to the executor it runs on.
package unnamed;

import java.util.concurrent.Executor;

public class ListenerBinding<T> {
    public final T listener;
    public final Executor executor;

    public ListenerBinding(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
