// Stand-in for an ads SDK's holder of an adapter's loaded ad.
package unnamed;

public class AdapterLoadHandler {
    public LoadedAd loadedAd;

    public static void setLoadedAd(AdapterLoadHandler owner, LoadedAd loadedAd) {
        owner.loadedAd = loadedAd;
    }
}
