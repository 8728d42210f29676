// Stand-in for an ads SDK's result callback.
package unnamed;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
