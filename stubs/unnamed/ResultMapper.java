// Stand-in for an ads SDK's result mapper.
package unnamed;

public interface ResultMapper {
    Object apply(Object obj);
}
