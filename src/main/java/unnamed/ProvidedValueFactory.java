package unnamed;

public final class ProvidedValueFactory implements InstanceFactory {
  public final ListenerModule module;
  public final InstanceProvider<AdLoadListener> manager;

  public ProvidedValueFactory(ListenerModule module, InstanceProvider<AdLoadListener> manager) {
    this.module = module;
    this.manager = manager;
  }

  /**
   * Each call builds a new ListenerBinding that pairs the provider's AdLoadListener with
   * ExecutorHolder.defaultExecutor. checkNotNull enforces a non-null result.
   */
  @Override
  public final Object get() {
    ListenerBinding provided = new ListenerBinding<>(this.manager.get(), ExecutorHolder.defaultExecutor);
    FactoryChecks.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvidedValueFactory create(ListenerModule module, InstanceProvider<AdLoadListener> manager) {
    return new ProvidedValueFactory(module, manager);
  }
}
