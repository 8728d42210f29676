/*
 * When called, runs the owner's loader on the owner's key and wraps whatever it returns in a new
 * LoadResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {
  public final LoadRequest owner;

  public LoaderCallable(
          LoadRequest owner) {
    this.owner = owner;
  }

  @Override
  public final Object call() {
    return new LoadResult(owner.loader.load(owner.key));
  }
}
