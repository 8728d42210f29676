// Stand-in for a library's marker of a present value.
package unnamed;

public final class ValueMarker {
}
