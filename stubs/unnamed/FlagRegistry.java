// Stand-in for an ads SDK's registry of feature flags.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Map<String, Boolean> flags = new HashMap<>();

    public static FlagRegistry getInstance() {
        return INSTANCE;
    }

    /** A flag never set reads as off. */
    public boolean read(String flag) {
        return Boolean.TRUE.equals(flags.get(flag));
    }
}
