// Stand-in for an ads SDK's adapter loader.
package unnamed;

public class AdapterLoader {
}
