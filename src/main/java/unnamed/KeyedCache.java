package unnamed;

import android.content.Context;

@DefaultNonnull
public final class KeyedCache extends BackgroundTask {
  public final String key;
  public final KeyValueStore cache;

  /**
   * The name is resolved through ServiceRegistry for this context before the store is built.
   */
  public KeyedCache(Context context, String name, String value) {
    this(value, ServiceRegistry.getInstance().resolveName(context, name));
  }

  /**
   * The value argument becomes the key.
   */
  public KeyedCache(String value, String name) {
    this.cache = new KeyValueStore(name);
    this.key = value;
  }

  /**
   * Removes only this instance's key from its store.
   */
  @Override
  public final void removeKey() {
    this.cache.remove(this.key);
  }
}
