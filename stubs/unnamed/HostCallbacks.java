// Stand-in for an ads SDK's banner host callbacks.
package unnamed;

public interface HostCallbacks {
}
