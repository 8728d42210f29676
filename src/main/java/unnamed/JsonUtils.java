/*
 * Parses the config's raw JSON text into a JSONObject, returning null instead of throwing when the
 * text does not parse.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
  public static JSONObject toJsonObject(AdResponseConfig responseConfig) {
    try {
      return new JSONObject(responseConfig.rawJson);
    } catch (JSONException unusedError) {
      return null;
    }
  }
}
