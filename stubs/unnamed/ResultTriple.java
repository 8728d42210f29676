// Stand-in for an ads SDK's triple of results.
package unnamed;

public class ResultTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ResultTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
