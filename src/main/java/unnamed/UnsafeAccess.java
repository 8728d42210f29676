/*
 * Looks up the sun.misc.Unsafe instance once through reflection and uses it to compute field
 * offsets.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeAccess {

    /**
     * Setting the rx.unsafe-disable system property to any value makes isUnsafeAvailable return
     * false, even when the instance was found.
     */
    public static final boolean UNSAFE_DISABLED = System.getProperty("rx.unsafe-disable") != null;

    public static final Unsafe UNSAFE;
    static {
        Unsafe u = null;
        // Reads the private static theUnsafe field. Any Throwable is caught, so class
        // initialization does not fail when access is refused.
        try { 
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            u = (Unsafe) field.get(null); 
        } catch (Throwable th) {
            // Unsafe is not accessible; UNSAFE stays null
        }
        UNSAFE = u;
    }

    public static boolean isUnsafeAvailable() {
        return UNSAFE != null && !UNSAFE_DISABLED;
    }
    
    public static long objectFieldOffset(Class<?> clazz, String fieldName) {
        // Requires a non-null UNSAFE, since it is dereferenced directly. A missing field is
        // rethrown as an InternalError carrying the original exception as its cause.
        try {
            return UnsafeAccess.UNSAFE.objectFieldOffset(clazz.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            InternalError ie = new InternalError();
            ie.initCause(e);
            throw ie;
        }
    }
}
