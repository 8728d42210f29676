// Stand-in for an ads SDK's background executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final Executor executor = Executors.newCachedThreadPool();
}
