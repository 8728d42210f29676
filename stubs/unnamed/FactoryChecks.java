// Stand-in for an ads SDK's injection checks.
package unnamed;

public final class FactoryChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
