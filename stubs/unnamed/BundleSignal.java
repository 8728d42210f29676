// Stand-in for an ads SDK's signal that carries a Bundle.
package unnamed;

import android.os.Bundle;

public class BundleSignal {
    public final Bundle bundle;

    public BundleSignal(Bundle bundle) {
        this.bundle = bundle;
    }
}
