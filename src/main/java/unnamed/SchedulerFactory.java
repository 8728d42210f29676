package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements InstanceFactory {
  public final InstanceProvider<TaskExecutor> wrapper;
  public final InstanceProvider<ScheduledExecutorService> executor;
  public final InstanceProvider<TimeoutConfig> options;

  public SchedulerFactory(InstanceProvider<TaskExecutor> wrapper, InstanceProvider<ScheduledExecutorService> executor, InstanceProvider<TimeoutConfig> options) {
    this.wrapper = wrapper;
    this.executor = executor;
    this.options = options;
  }

  /**
   * Each call builds a new TimedSignalSource from fresh values of all three providers.
   */
  @Override
  public final Object get() {
    return new TimedSignalSource(this.wrapper.get(), this.executor.get(), this.options.get());
  }

  public static SchedulerFactory create(InstanceProvider<TaskExecutor> wrapper, InstanceProvider<ScheduledExecutorService> executor, InstanceProvider<TimeoutConfig> options) {
    return new SchedulerFactory(wrapper, executor, options);
  }
}
