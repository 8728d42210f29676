/*
 * Creates a new ContextSignalSource on each get(). It uses the executor and the context that the
 * two providers return at that call. The static create() only wraps the constructor.
 */
package unnamed;

import android.content.Context;

public final class DependencyFactory implements InstanceFactory {
  public final InstanceProvider<TaskExecutor> executor;
  public final InstanceProvider<Context> context;

  public DependencyFactory(InstanceProvider<TaskExecutor> executor, InstanceProvider<Context> context) {
    this.executor = executor;
    this.context = context;
  }

  @Override
  public final Object get() {
    return new ContextSignalSource(this.executor.get(), this.context.get());
  }
  
  public static DependencyFactory create(InstanceProvider<TaskExecutor> executor, InstanceProvider<Context> context) {
    return new DependencyFactory(executor, context);
  }
}
