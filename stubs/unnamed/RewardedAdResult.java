// Stand-in for an ads SDK's loaded rewarded ad.
package unnamed;

public interface RewardedAdResult {
    void notifyLoaded();
}
