// Stand-in for an ads SDK's mediation adapter with its listener and name.
package unnamed;

public class AdapterInfo<A, L> {
    public final A adapter;
    public final L listener;
    public final String name;

    public AdapterInfo(A adapter, L listener, String name) {
        this.adapter = adapter;
        this.listener = listener;
        this.name = name;
    }
}
