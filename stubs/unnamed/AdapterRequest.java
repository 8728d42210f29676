// Stand-in for an ads SDK's request to a mediation adapter.
package unnamed;

public class AdapterRequest {
    public final AdRequestInfo requestInformation;
    public final AdResponseConfig options;
    public final String adapterName;

    public AdapterRequest(AdRequestInfo requestInformation, AdResponseConfig options, String adapterName) {
        this.requestInformation = requestInformation;
        this.options = options;
        this.adapterName = adapterName;
    }
}
