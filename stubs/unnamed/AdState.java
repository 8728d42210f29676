// Stand-in for an ads SDK's ad state.
package unnamed;

public interface AdState {
}
