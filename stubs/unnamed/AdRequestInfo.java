// Stand-in for an ads SDK's ad request information.
package unnamed;

public class AdRequestInfo {
    public Target target;

    public static class Target {
        public TargetParcel parcel;
    }

    public static class TargetParcel {
        public String adString;
    }
}
