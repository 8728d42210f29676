// Stand-in for an ads SDK's ad view configuration.
package unnamed;

import android.view.View;

public class AdViewConfig {
    public final View adView;
    public final Object overlay;
    public final AdapterCallback callback;
    public final AdSizeParcel adSize;

    public AdViewConfig(View adView, Object overlay, AdapterCallback callback, AdSizeParcel adSize) {
        this.adView = adView;
        this.overlay = overlay;
        this.callback = callback;
        this.adSize = adSize;
    }
}
