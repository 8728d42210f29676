// Stand-in for an ads SDK's named key-value store, kept in memory.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    public static final Map<String, Map<String, String>> stores = new HashMap<>();
    public final Map<String, String> values;

    public KeyValueStore(String name) {
        synchronized (stores) {
            this.values = stores.computeIfAbsent(name, unused -> new HashMap<>());
        }
    }

    public void remove(String key) {
        synchronized (stores) {
            values.remove(key);
        }
    }
}
