// Stand-in for an ads SDK's composer of click requests.
package unnamed;

public class RequestComposer {
    public final RequestComposer base;
    public final Object click;
    public final double scale;
    public final boolean applyForVerity;

    public RequestComposer(RequestComposer base, Object click, double scale, boolean applyForVerity) {
        this.base = base;
        this.click = click;
        this.scale = scale;
        this.applyForVerity = applyForVerity;
    }

    public static RequestComposer compose(RequestComposer base, Object click, double scale, boolean applyForVerity) {
        return new RequestComposer(base, click, scale, applyForVerity);
    }
}
