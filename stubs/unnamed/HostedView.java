// Stand-in for an ads SDK's view hosted in a banner.
package unnamed;

public interface HostedView {
}
