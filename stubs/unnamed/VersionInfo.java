// Stand-in for an ads SDK's version information.
package unnamed;

public class VersionInfo {
    public int versionCode;
}
