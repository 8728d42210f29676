package unnamed;

import android.content.Context;
import android.view.View;

public final class AdRequestHandler implements AdapterHandler {
  public final Context ctx;
  public final VersionInfo config;
  public final AdComponentFactory provider;

  public AdRequestHandler(Context ctx, VersionInfo config, AdComponentFactory provider) {
    this.ctx = ctx;
    this.config = config;
    this.provider = provider;
  }

  /**
   * Builds the ad component around the adapter's own view. adSizes.get(0) uses only the first size
   * and throws on an empty list.
   */
  @Override
  public final Object createAd(
          AdRequestInfo requestInformation,
          AdResponseConfig options,
          AdapterInfo callbackInfo) {
    AdapterRequest adapterInfo = new AdapterRequest(requestInformation, options, callbackInfo.name);
    View adView = (View) WrapperUtils.unwrap(((MediationAdapter) callbackInfo.adapter).getViewWrapper());
    MediationAdapter preRenderedView = (MediationAdapter) callbackInfo.adapter;
    AdapterCallback adapterCallback = AdapterCallbacks.forAdapter(preRenderedView);
    AdViewConfig context =
        new AdViewConfig(
            adView,
            null,
            adapterCallback,
            options.adSizes.get(0));

    AdComponent adExecutor = provider.create(adapterInfo, context);
    // The same adapter view is unwrapped again so that the component's view tracker follows it.
    adExecutor.getViewTracker().track(
            (View) WrapperUtils.unwrap(((MediationAdapter) callbackInfo.adapter).getViewWrapper()));
    ((AdapterListener) callbackInfo.listener).setDelegate((AdapterCallbackListener) adExecutor.getDelegate());
    return adExecutor.getAd();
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
    // Adapters below version code 4100000 get loadAd without extras. Newer ones get
    // loadAdWithExtras. Both receive the server parameters as a string and the same listener.
    if (config.versionCode < 4100000) {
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
