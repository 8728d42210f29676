// Stand-in for an ads SDK's annotation: members are non-null unless marked.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DefaultNonnull {
}
