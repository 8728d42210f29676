/*
 * A result that is complete from construction. It holds a fixed value, reports done, refuses
 * cancellation, and get returns that value at once, ignoring any timeout.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@DefaultNonnull
public final class ImmediateFuture<T> implements ListenableResult<T> {
  public final T value;
  public final ListenerList listeners;

  public ImmediateFuture(T value) {
    this.value = value;
    this.listeners = new ListenerList();
    // execute() runs on the listener list here, before any listener can have been added through
    // addListener.
    listeners.execute();
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    this.listeners.add(listener, executor);
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return false;
  }

  @Override
  public final boolean isDone() {
    return true;
  }
  @Override
  public final boolean isCancelled() {
    return false;
  }
  @Override
  public final T get() {
    return this.value;
  }
  @Override
  public final T get(long remainingTime, TimeUnit timeUnit) {
    return this.value;
  }
}
