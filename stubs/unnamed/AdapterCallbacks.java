// Stand-in for an ads SDK's adapter callback factory.
package unnamed;

public final class AdapterCallbacks {
    public static AdapterCallback forAdapter(MediationAdapter adapter) {
        return new AdapterCallback(adapter);
    }
}
