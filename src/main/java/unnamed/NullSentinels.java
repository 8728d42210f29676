/*
 * Lets null pass through places that cannot hold it. maskNull swaps null for NULL_MARKER, and
 * unmaskNull turns that exact instance back into null by identity comparison.
 */
package unnamed;

public final class NullSentinels {

    public static final Object VALUE_MARKER = new ValueMarker();

    public static final Object NULL_MARKER = new NullMarker();

    @SuppressWarnings("unchecked")
    public static <T> T unmaskNull(Object value) {
        return (value == NULL_MARKER) ? null : (T) value;
    }

    public static <T> Object maskNull(T value) {
        return value == null ? NULL_MARKER : value;
    }
}
