// Stand-in for an ads SDK's ad size conversion.
package unnamed;

import android.content.Context;

import java.util.List;

public final class AdSizes {
    /** The first of the sizes is the one requested, or null without sizes. */
    public static AdSizeParcel toAdSize(Context context, List<AdSizeParcel> adSizes) {
        return adSizes.isEmpty() ? null : adSizes.get(0);
    }
}
