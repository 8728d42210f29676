// Stand-in for an ads SDK's task executor: it runs each task at once on the calling thread.
package unnamed;

import java.util.concurrent.Callable;

public class TaskExecutor {
    public <T> ListenableResult<T> submit(Callable<T> task) {
        try {
            return new ImmediateFuture<>(task.call());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
