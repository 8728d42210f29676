// Stand-in for an ads SDK's signal source with a timeout.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class TimedSignalSource {
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final TimeoutConfig timeoutConfig;

    public TimedSignalSource(TaskExecutor executor, ScheduledExecutorService scheduler, TimeoutConfig timeoutConfig) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.timeoutConfig = timeoutConfig;
    }
}
