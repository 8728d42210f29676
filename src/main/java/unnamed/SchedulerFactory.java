/*
 * Creates a new TimedSignalSource on each get(). It passes the task executor, the scheduled
 * executor service and the timeout config that its three providers return at that moment. create()
 * is a static shortcut to the constructor.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements InstanceFactory {
  public final InstanceProvider<TaskExecutor> taskExecutor;
  public final InstanceProvider<ScheduledExecutorService> executor;
  public final InstanceProvider<TimeoutConfig> timeoutConfig;

  public SchedulerFactory(InstanceProvider<TaskExecutor> taskExecutor, InstanceProvider<ScheduledExecutorService> executor, InstanceProvider<TimeoutConfig> timeoutConfig) {
    this.taskExecutor = taskExecutor;
    this.executor = executor;
    this.timeoutConfig = timeoutConfig;
  }

  @Override
  public final Object get() {
    // The providers are asked in argument order on every call, once each per get().
    return new TimedSignalSource(this.taskExecutor.get(), this.executor.get(), this.timeoutConfig.get());
  }

  public static SchedulerFactory create(InstanceProvider<TaskExecutor> taskExecutor, InstanceProvider<ScheduledExecutorService> executor, InstanceProvider<TimeoutConfig> timeoutConfig) {
    return new SchedulerFactory(taskExecutor, executor, timeoutConfig);
  }
}
