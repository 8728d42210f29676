// Stand-in for an ads SDK's rewarded ad listener.
package unnamed;

public interface RewardedAdListener {
    void onAdOpened();

    void onAdClosed();

    void onVideoCompleted();

    void onRewarded(RewardInfo type, String timeout, String cause);

    void onAdLeftApplication();

    void onVideoStarted();
}
