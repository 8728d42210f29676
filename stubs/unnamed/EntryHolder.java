// Stand-in for an ads SDK's entry holder.
package unnamed;

public class EntryHolder {
    public interface Entry {
        int getNumber();

        boolean getFlag();
    }
}
