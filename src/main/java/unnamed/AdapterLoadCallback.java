/*
 * Settles a ResultHolder with the outcome of one adapter load. Success sets a null value, and
 * failure sets an AdapterLoadException that names the adapter.
 */
package unnamed;

public final class AdapterLoadCallback implements LoadResultListener {
  public final ResultHolder result;
  public final AdapterInfo info;

  public AdapterLoadCallback(AdapterLoader owner, ResultHolder result, AdapterInfo info) {
    this.result = result;
    this.info = info;
  }

  @Override
  public final synchronized void onLoaded() {
    result.set(null);
  }

  @Override
  public final synchronized void onFailed(int code) {
    // When the remapAdapterErrors flag reads true, every failure code is replaced by 3. Otherwise
    // the adapter's own code is kept.
    int remappedCode = (FlagRegistry.getInstance().read(FlagDefinitions.remapAdapterErrors)) ? 3 : code;
    this.result.setException(new AdapterLoadException(
                    "adapter "
                            + this.info.name
                            + " failed to load",
                        remappedCode));
  }
}
