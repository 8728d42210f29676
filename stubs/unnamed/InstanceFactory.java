// Stand-in for an ads SDK's injection factory.
package unnamed;

public interface InstanceFactory {
    Object get();
}
