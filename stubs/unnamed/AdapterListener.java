// Stand-in for an ads SDK's mediation adapter listener.
package unnamed;

public interface AdapterListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void setDelegate(AdapterCallbackListener delegate);
}
