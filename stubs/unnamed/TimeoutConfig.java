// Stand-in for an ads SDK's timeout configuration.
package unnamed;

public class TimeoutConfig {
}
