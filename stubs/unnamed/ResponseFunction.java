// Stand-in for an ads SDK's response function.
package unnamed;

import org.json.JSONException;

public interface ResponseFunction {
    Object apply(Object json) throws JSONException, ServerErrorException;
}
