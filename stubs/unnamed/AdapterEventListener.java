// Stand-in for an ads SDK's adapter event listener.
package unnamed;

public abstract class AdapterEventListener {
    public abstract void onAdLoaded(LoadedAd loadedAd);

    public abstract void onAdFailed(String name);
}
