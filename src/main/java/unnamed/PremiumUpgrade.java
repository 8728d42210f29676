/*
 * Fixes the store item id, so the purchase check and the purchase flow both reach PremiumBilling
 * with the same PREMIUM_ITEM.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The premium item of the app store: buying it removes the ads and the upgrade banner.
 */
public final class PremiumUpgrade {
    public static final String PREMIUM_ITEM = "premium";

    public static boolean isPremium(Context context) {
        return PremiumBilling.isPurchased(context, PREMIUM_ITEM);
    }

    public static void open(Activity activity) {
        PremiumBilling.launchPurchase(activity, PREMIUM_ITEM);
    }
}
