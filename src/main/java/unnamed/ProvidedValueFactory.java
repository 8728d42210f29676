/*
 * Each get() pairs the listener returned by its provider with ExecutorHolder.defaultExecutor in a
 * new ListenerBinding. It checks the binding against null and returns it. create() only wraps the
 * constructor.
 */
package unnamed;

public final class ProvidedValueFactory implements InstanceFactory {
  public final ListenerModule module;
  public final InstanceProvider<AdLoadListener> listener;

  public ProvidedValueFactory(ListenerModule module, InstanceProvider<AdLoadListener> listener) {
    this.module = module;
    this.listener = listener;
  }

  @Override
  public final Object get() {
    ListenerBinding binding = new ListenerBinding<>(this.listener.get(), ExecutorHolder.defaultExecutor);
    FactoryChecks.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
    return binding;
  }

  public static ProvidedValueFactory create(ListenerModule module, InstanceProvider<AdLoadListener> listener) {
    return new ProvidedValueFactory(module, listener);
  }
}
