// Stand-in for an ads SDK's ad session.
package unnamed;

public interface AdSession {
}
