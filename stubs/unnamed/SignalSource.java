// Stand-in for an ads SDK's signal source.
package unnamed;

public interface SignalSource<T> {
    ListenableResult<T> produce();
}
