// Stand-in for a library's marker of a null value.
package unnamed;

public final class NullMarker {
}
