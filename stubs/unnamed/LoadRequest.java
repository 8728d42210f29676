// Stand-in for an ads SDK's load request of a key.
package unnamed;

public class LoadRequest {
    public final Loader loader;
    public final Object key;

    public interface Loader {
        Object load(Object key);
    }

    public LoadRequest(Loader loader, Object key) {
        this.loader = loader;
        this.key = key;
    }
}
