/*
 * Tells an EntrySelector how to read an entry: the number and the flag come straight from each
 * EntryHolder.Entry's getters.
 */
package unnamed;

public class ItemCountCallback implements EntrySelector.Extractor<EntryHolder.Entry> {
    public final EntrySelector source;

    public ItemCountCallback(EntrySelector source) {
        super();
        this.source = source;
    }

    @Override
    public int extractNumber(EntryHolder.Entry item) {
        return item.getNumber();
    }

    @Override
    public boolean extractFlag(EntryHolder.Entry item) {
        return item.getFlag();
    }
}
