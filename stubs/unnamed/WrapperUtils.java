// Stand-in for an ads SDK's object wrapper.
package unnamed;

public final class WrapperUtils {
    public static final class Wrapper {
        public final Object value;

        public Wrapper(Object value) {
            this.value = value;
        }
    }

    public static Object wrap(Object value) {
        return new Wrapper(value);
    }

    public static Object unwrap(Object wrapper) {
        return ((Wrapper) wrapper).value;
    }
}
