/*
 * Supplies a BundleSignal built around the stored Bundle. Each produce() call submits a new
 * construction task to the executor and returns its pending result.
 */
package unnamed;

import android.os.Bundle;

public final class BundleAdSupplier implements SignalSource<BundleSignal> {
  public final TaskExecutor executor;
  public final Bundle bundle;

  public BundleAdSupplier(TaskExecutor executor, Bundle bundle) {
    this.executor = executor;
    this.bundle = bundle;
  }

  @Override
  public final ListenableResult<BundleSignal> produce() {
    return this.executor.submit(
      () -> new BundleSignal(this.bundle));
  }
}
