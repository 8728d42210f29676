// Stand-in for an ads SDK's callback bound to a mediation adapter.
package unnamed;

public class AdapterCallback {
    public final MediationAdapter adapter;

    public AdapterCallback(MediationAdapter adapter) {
        this.adapter = adapter;
    }
}
