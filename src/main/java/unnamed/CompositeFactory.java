/*
 * Builds a new EventBridge on every get(), asking each provider for its value at call time.
 * Whether those values are shared depends on the providers. create() only wraps the constructor.
 */
package unnamed;

public final class CompositeFactory implements InstanceFactory {
  public final InstanceProvider<EventSource> source;
  public final InstanceProvider<EventSink> sink;

  public CompositeFactory(InstanceProvider<EventSource> source, InstanceProvider<EventSink> sink) {
    this.source = source;
    this.sink = sink;
  }

  @Override
  public final Object get() {
    return new EventBridge(this.source.get(), this.sink.get());
  }

  public static CompositeFactory create(InstanceProvider<EventSource> source, InstanceProvider<EventSink> sink) {
    return new CompositeFactory(source, sink);
  }
}
