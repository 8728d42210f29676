// Stand-in for an ads SDK's load result.
package unnamed;

public class LoadResult {
    public final Object value;

    public LoadResult(Object value) {
        this.value = value;
    }
}
