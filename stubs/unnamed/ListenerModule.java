// Stand-in for an ads SDK's injection module of listeners.
package unnamed;

public class ListenerModule {
}
