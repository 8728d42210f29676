// Stand-in for an ads SDK's JSON converters.
package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public final class JsonConverters {
    public interface Converter {
        Object convert(JSONObject json);
    }

    /** Gives the JSON text as a stream. */
    public static final Converter streamConverter =
            json -> new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8));
}
