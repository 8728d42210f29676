// Stand-in for an ads SDK's request owner.
package unnamed;

public interface RequestOwner {
}
