// Stand-in for an ads SDK's feature flag names.
package unnamed;

public final class FlagDefinitions {
    public static final String remapAdapterErrors = "remap_adapter_errors";
}
