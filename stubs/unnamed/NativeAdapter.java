// Stand-in for an ads SDK's native ad adapter.
package unnamed;

public interface NativeAdapter {
}
