package unnamed;

import android.content.Context;

public final class DependencyFactory implements InstanceFactory {
  public final InstanceProvider<TaskExecutor> wrapper;
  public final InstanceProvider<Context> context;

  public DependencyFactory(InstanceProvider<TaskExecutor> wrapper, InstanceProvider<Context> context) {
    this.wrapper = wrapper;
    this.context = context;
  }

  /**
   * Each call builds a new ContextSignalSource from fresh values of both providers.
   */
  @Override
  public final Object get() {
    return new ContextSignalSource(this.wrapper.get(), this.context.get());
  }
  
  public static DependencyFactory create(InstanceProvider<TaskExecutor> wrapper, InstanceProvider<Context> context) {
    return new DependencyFactory(wrapper, context);
  }
}
