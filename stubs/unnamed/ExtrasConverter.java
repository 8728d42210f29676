// Stand-in for an ads SDK's conversion of ad extras to a Bundle.
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class ExtrasConverter {
    public static Bundle convert(Map<String, String> extras) {
        Bundle bundle = new Bundle();
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
