// Stand-in for an ads SDK's future with completion listeners.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableResult<T> extends Future<T> {
    void addListener(Runnable listener, Executor executor);
}
