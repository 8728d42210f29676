// Stand-in for a compat library's Throwable helpers.
package unnamed;

public final class ThrowableCompat {
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
