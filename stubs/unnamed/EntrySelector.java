// Stand-in for an ads SDK's entry selector.
package unnamed;

public class EntrySelector {
    public interface Extractor<T> {
        int extractNumber(T item);

        boolean extractFlag(T item);
    }
}
