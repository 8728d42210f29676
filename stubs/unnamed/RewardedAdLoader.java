// Stand-in for an ads SDK's rewarded ad loader.
package unnamed;

public class RewardedAdLoader {
    public ListenableResult pendingResult;
    public RewardedAdResult loadedAd;

    public static void setPendingResult(RewardedAdLoader owner, ListenableResult pendingResult) {
        owner.pendingResult = pendingResult;
    }

    public static void setLoadedAd(RewardedAdLoader owner, RewardedAdResult loadedAd) {
        owner.loadedAd = loadedAd;
    }
}
