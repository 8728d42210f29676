// Stand-in for an ads SDK's ad load listener.
package unnamed;

public interface AdLoadListener {
}
