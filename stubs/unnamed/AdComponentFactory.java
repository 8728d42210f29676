// Stand-in for an ads SDK's ad component factory.
package unnamed;

public interface AdComponentFactory {
    AdComponent create(AdapterRequest request, AdViewConfig config);
}
