// Stand-in for an ads SDK's registry of store names.
package unnamed;

import android.content.Context;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    /** Names are kept apart per app. */
    public String resolveName(Context context, String name) {
        return context.getPackageName() + "." + name;
    }
}
