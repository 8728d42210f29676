// Stand-in for an ads SDK's web view host.
package unnamed;

public interface WebViewHost {
}
