/*
 * Drives a mediation adapter in two steps. requestAd converts the requested sizes and asks the
 * adapter to load. createAd later wraps the adapter's view in an ad component and returns that
 * component's ad. Both methods take the adapter and the listener out of the AdapterInfo. createAd
 * also sets the component's delegate on that listener, so later listener callbacks can reach the
 * component.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class AdRequestHandler implements AdapterHandler {
  public final Context ctx;
  public final VersionInfo versionInfo;
  public final AdComponentFactory componentFactory;

  public AdRequestHandler(Context ctx, VersionInfo versionInfo, AdComponentFactory componentFactory) {
    this.ctx = ctx;
    this.versionInfo = versionInfo;
    this.componentFactory = componentFactory;
  }

  @Override
  public final Object createAd(
          AdRequestInfo requestInformation,
          AdResponseConfig options,
          AdapterInfo callbackInfo) {
    AdapterRequest adapterRequest = new AdapterRequest(requestInformation, options, callbackInfo.name);
    View adView = (View) WrapperUtils.unwrap(((MediationAdapter) callbackInfo.adapter).getViewWrapper());
    MediationAdapter mediationAdapter = (MediationAdapter) callbackInfo.adapter;
    AdapterCallback adapterCallback = AdapterCallbacks.forAdapter(mediationAdapter);
    // Only the first entry of options.adSizes is used, and an empty list throws
    // IndexOutOfBoundsException here. The second constructor argument is left null.
    AdViewConfig viewConfig =
        new AdViewConfig(
            adView,
            null,
            adapterCallback,
            options.adSizes.get(0));

    AdComponent adComponent = componentFactory.create(adapterRequest, viewConfig);
    // The view is unwrapped again from the adapter's wrapper and given to the component's view
    // tracker, so the tracker watches the same view that went into the config.
    adComponent.getViewTracker().track(
            (View) WrapperUtils.unwrap(((MediationAdapter) callbackInfo.adapter).getViewWrapper()));
    ((AdapterListener) callbackInfo.listener).setDelegate((AdapterCallbackListener) adComponent.getDelegate());
    return adComponent.getAd();
  }

  @Override
  public final void requestAd(
          AdRequestInfo requestInformation,
          AdResponseConfig options,
          AdapterInfo callbackInfo) {
    AdSizeParcel adSize =
        AdSizes.toAdSize(
            ctx,
            options.adSizes);
    // An adapter whose versionCode is below 4100000 gets loadAd without extras. At 4100000 or
    // above, the extras from options are converted and passed through loadAdWithExtras. In both
    // cases the server params are passed as their toString text.
    if (versionInfo.versionCode < 4100000) {
      ((MediationAdapter) callbackInfo.adapter).loadAd(
          WrapperUtils.wrap(ctx),
          adSize, requestInformation.target.parcel.adString,
          options.serverParams.toString(),
          (AdapterCallbackListener) callbackInfo.listener);
    } else {
      ((MediationAdapter) callbackInfo.adapter).loadAdWithExtras(
          WrapperUtils.wrap(ctx),
          adSize,
          requestInformation.target.parcel.adString,
          options.serverParams.toString(),
          ExtrasConverter.convert(options.extras),
          (AdapterCallbackListener) callbackInfo.listener);
    }
  }
}
