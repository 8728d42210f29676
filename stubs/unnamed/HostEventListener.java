// Stand-in for an ads SDK's banner host event listener.
package unnamed;

public interface HostEventListener {
}
