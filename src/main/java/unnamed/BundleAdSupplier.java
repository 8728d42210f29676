package unnamed;

import android.os.Bundle;

public final class BundleAdSupplier implements SignalSource<BundleSignal> {
  public final TaskExecutor wrapper;
  public final Bundle bundle;

  public BundleAdSupplier(TaskExecutor wrapper, Bundle bundle) {
    this.wrapper = wrapper;
    this.bundle = bundle;
  }

  /**
   * Each call submits a new task on the TaskExecutor that wraps the same bundle in a BundleSignal.
   */
  @Override
  public final ListenableResult<BundleSignal> produce() {
    return this.wrapper.submit(
      () -> new BundleSignal(this.bundle));
  }
}
