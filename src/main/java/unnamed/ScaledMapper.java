package unnamed;

public final class ScaledMapper implements ResultMapper {
  public final RequestComposer baseContext;
  public final double scaleClicks;
  public final boolean applyForVerity;

  public ScaledMapper(RequestComposer baseContext, double scaleClicks, boolean applyForVerity) {
    this.baseContext = baseContext;
    this.scaleClicks = scaleClicks;
    this.applyForVerity = applyForVerity;
  }

  /**
   * obj must be a ResultTriple, or the cast throws ClassCastException. Only its second element is
   * used, together with the fixed scale and flag.
   */
  @Override
  public final Object apply(Object obj) {
    ResultTriple newClick = (ResultTriple) obj;
    return RequestComposer.compose(this.baseContext, newClick.second, this.scaleClicks, this.applyForVerity);
  }
}
