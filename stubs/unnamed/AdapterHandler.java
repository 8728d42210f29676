// Stand-in for an ads SDK's mediation adapter handler.
package unnamed;

public interface AdapterHandler {
    Object createAd(AdRequestInfo requestInformation, AdResponseConfig options, AdapterInfo callbackInfo);

    void requestAd(AdRequestInfo requestInformation, AdResponseConfig options, AdapterInfo callbackInfo);
}
