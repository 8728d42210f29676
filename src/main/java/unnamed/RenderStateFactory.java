/*
 * Stateless shared factory. Each get() builds a new RenderEventSet holding the will-render,
 * did-render and failed-to-render events and checks it against null before returning it.
 */
package unnamed;

public final class RenderStateFactory implements InstanceFactory {

  @Override
  public final Object get() {
    RenderEventSet renderEvents = new RenderEventSet(RenderEvent.REQUEST_WILL_RENDER,
            RenderEvent.REQUEST_DID_RENDER, RenderEvent.REQUEST_FAILED_TO_RENDER);
    FactoryChecks.checkNotNull(renderEvents, "Cannot return null from a " +
            "non-@Nullable @Provides method");
    return renderEvents;
  }

  public static final RenderStateFactory INSTANCE = new RenderStateFactory();

  public static RenderStateFactory getInstance() {
    return INSTANCE;
  }
}
