// Stand-in for an ads SDK's adapter load result listener.
package unnamed;

public interface LoadResultListener {
    void onLoaded();

    void onFailed(int code);
}
