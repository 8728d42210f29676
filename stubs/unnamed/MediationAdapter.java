// Stand-in for an ads SDK's mediation adapter.
package unnamed;

import android.os.Bundle;

public interface MediationAdapter {
    Object getViewWrapper();

    void loadAd(Object contextWrapper, AdSizeParcel adSize, String adString, String serverParams,
                AdapterCallbackListener listener);

    void loadAdWithExtras(Object contextWrapper, AdSizeParcel adSize, String adString, String serverParams,
                          Bundle extras, AdapterCallbackListener listener);
}
