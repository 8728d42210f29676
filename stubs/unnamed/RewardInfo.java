// Stand-in for an ads SDK's reward information.
package unnamed;

public class RewardInfo {
}
