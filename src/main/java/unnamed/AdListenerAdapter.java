/*
 * Forwards load events to the adapter listener held in callbackInfo. On a loaded ad, the ad is
 * first stored on the owning load handler, and then the listener is told the ad loaded.
 */
package unnamed;

public final class AdListenerAdapter extends AdapterEventListener {
  public final AdapterLoadHandler owner;
  public AdapterInfo<NativeAdapter, AdapterListener> callbackInfo;

  public AdListenerAdapter(
          AdapterLoadHandler owner,
          AdapterInfo callbackInfo) {
    this.owner = owner;
    this.callbackInfo = callbackInfo;
  }

  @Override
  public final void onAdLoaded(LoadedAd loadedAd) {
    AdapterLoadHandler.setLoadedAd(owner, loadedAd);
    this.callbackInfo.listener.onAdLoaded();
  }

  @Override
  public final void onAdFailed(String name) {
    // The name is ignored, and every failure is reported as an internal error.
    this.callbackInfo.listener.onAdFailedToLoad(ErrorCodes.INTERNAL_ERROR);
  }
}
