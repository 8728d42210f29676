// Stand-in for an ads SDK's banner root.
package unnamed;

public interface HostRoot {
}
