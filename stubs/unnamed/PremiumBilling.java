// Stand-in for the app store's billing service: nothing can be bought here, so every item answers unpaid.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PremiumBilling {
    /** Items bought. Only a test's own call adds to it. */
    public static final Set<String> boughtItems = new HashSet<>();
    /** Each purchase flow asked for, in order. */
    public static final List<String> purchaseRequests = new ArrayList<>();

    public static boolean isPurchased(Context context, String item) {
        return boughtItems.contains(item);
    }

    /** The store's purchase screen can't be shown here: the request is recorded and the item stays unpaid. */
    public static void launchPurchase(Activity activity, String item) {
        purchaseRequests.add(item);
    }
}
