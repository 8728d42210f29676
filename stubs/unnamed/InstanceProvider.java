// Stand-in for an ads SDK's injection provider.
package unnamed;

public interface InstanceProvider<T> {
    T get();
}
