// Stand-in for an ads SDK's loaded ad.
package unnamed;

public interface LoadedAd {
}
