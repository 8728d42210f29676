// Stand-in for an ads SDK's default executor: it runs each task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor defaultExecutor = Runnable::run;
}
