// Stand-in for an ads SDK's adapter callback listener.
package unnamed;

public interface AdapterCallbackListener {
}
