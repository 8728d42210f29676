/*
 * Maps a ResultTriple into a composed request. Only the triple's second element is used, and it
 * goes to RequestComposer.compose together with the base composer, the stored scale factor and the
 * verity flag.
 */
package unnamed;

public final class ScaledMapper implements ResultMapper {
  public final RequestComposer baseComposer;
  public final double scaleClicks;
  public final boolean applyForVerity;

  public ScaledMapper(RequestComposer baseComposer, double scaleClicks, boolean applyForVerity) {
    this.baseComposer = baseComposer;
    this.scaleClicks = scaleClicks;
    this.applyForVerity = applyForVerity;
  }

  @Override
  public final Object apply(Object obj) {
    ResultTriple triple = (ResultTriple) obj;
    return RequestComposer.compose(this.baseComposer, triple.second, this.scaleClicks, this.applyForVerity);
  }
}
