// Stand-in for an ads SDK's set of render events.
package unnamed;

import java.util.EnumSet;

public class RenderEventSet {
    public final EnumSet<RenderEvent> events;

    public RenderEventSet(RenderEvent first, RenderEvent... rest) {
        this.events = EnumSet.of(first, rest);
    }
}
