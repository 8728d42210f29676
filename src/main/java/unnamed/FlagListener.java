/*
 * Rewarded ad listener that only records whether a video completed. completed turns true on
 * onVideoCompleted and nothing here resets it. Every other callback does nothing.
 */
package unnamed;

public final class FlagListener implements RewardedAdListener {
  public boolean completed;

  public FlagListener() {
    this.completed = false;
  }

  @Override
  public final void onAdOpened() {}

  @Override
  public final void onAdClosed() {}

  @Override
  public final void onVideoCompleted() {
    this.completed = true;
  }

  @Override
  public final void onRewarded(RewardInfo type, String timeout, String cause) {}

  @Override
  public final void onAdLeftApplication() {}

  @Override
  public final void onVideoStarted() {}
}
