// Stand-in for an ads SDK's render events.
package unnamed;

public enum RenderEvent {
    REQUEST_WILL_RENDER, REQUEST_DID_RENDER, REQUEST_FAILED_TO_RENDER
}
