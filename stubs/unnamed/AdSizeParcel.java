// Stand-in for an ads SDK's ad size.
package unnamed;

public class AdSizeParcel {
    public int width;
    public int height;
}
