// Stand-in for an ads SDK's rewarded ad configuration.
package unnamed;

public class RewardedAdConfig {
    public final AdapterListener listener;

    public RewardedAdConfig(AdapterListener listener) {
        this.listener = listener;
    }

    public AdapterListener getListener() {
        return listener;
    }
}
