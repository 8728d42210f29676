/*
 * Binds one key to a KeyValueStore, so removeKey deletes only that entry. The Context constructor
 * first resolves the store name through ServiceRegistry and then delegates.
 */
package unnamed;

import android.content.Context;

@DefaultNonnull
public final class KeyedCache extends BackgroundTask {
  public final String key;
  public final KeyValueStore store;

  public KeyedCache(Context context, String name, String key) {
    this(key, ServiceRegistry.getInstance().resolveName(context, name));
  }

  public KeyedCache(String key, String name) {
    this.store = new KeyValueStore(name);
    this.key = key;
  }

  @Override
  public final void removeKey() {
    this.store.remove(this.key);
  }
}
