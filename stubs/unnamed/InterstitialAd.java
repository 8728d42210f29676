// Stand-in for an ads SDK's interstitial ad: there is never an ad to show here.
package unnamed;

import android.app.Activity;

public final class InterstitialAd {
    /** How often an ad was asked to show. */
    public static int showRequests;
    public final Activity activity;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    /** Returns whether an ad was shown: never, as no ad is ever loaded. */
    public boolean show() {
        showRequests++;
        return false;
    }
}
