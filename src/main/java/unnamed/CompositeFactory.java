package unnamed;

public final class CompositeFactory implements InstanceFactory {
  public final InstanceProvider<EventSource> payload;
  public final InstanceProvider<EventSink> fields;

  public CompositeFactory(InstanceProvider<EventSource> payload, InstanceProvider<EventSink> fields) {
    this.payload = payload;
    this.fields = fields;
  }

  /**
   * Each call builds a new EventBridge from fresh values of both providers. The source is fetched
   * before the sink.
   */
  @Override
  public final Object get() {
    return new EventBridge(this.payload.get(), this.fields.get());
  }

  public static CompositeFactory create(InstanceProvider<EventSource> payload, InstanceProvider<EventSink> fields) {
    return new CompositeFactory(payload, fields);
  }
}
