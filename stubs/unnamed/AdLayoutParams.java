// Stand-in for an ads SDK's ad layout parameters.
package unnamed;

public interface AdLayoutParams {
}
