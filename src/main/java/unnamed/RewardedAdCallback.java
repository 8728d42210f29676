/*
 * Settles one rewarded ad load on its RewardedAdLoader while holding that loader's lock. Both
 * outcomes clear the pending result first. Success then stores the loaded ad and notifies it.
 * Failure passes a code mapped from the throwable to the ad's listener and reports the throwable.
 */
package unnamed;

public final class RewardedAdCallback implements ResultCallback {
  public final RewardedAdLoader owner;
  public final RewardedAdConfig ad;

  public RewardedAdCallback(RewardedAdLoader owner, RewardedAdConfig ad) {
    this.owner = owner;
    this.ad = ad;
  }

  @Override
  public final void onSuccess(Object result) {
    RewardedAdResult rewarded = (RewardedAdResult) result;
    synchronized (this.owner) {
      RewardedAdLoader.setPendingResult(this.owner, null);
      RewardedAdLoader.setLoadedAd(this.owner, rewarded);
      rewarded.notifyLoaded();
    }
  }

  @Override
  public final void onFailure(Throwable exc) {
    synchronized (this.owner) {
      RewardedAdLoader.setPendingResult(this.owner, null);
      this.ad.getListener().onAdFailedToLoad(ErrorCodes.fromThrowable(exc));
      ErrorReporter.report(exc, "NonagonRewardedAdImpl.onFailure");
    }
  }
}
