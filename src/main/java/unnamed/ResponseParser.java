/*
 * Checks a JSON response's error_code and converts its response object through the stream
 * converter.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements ResponseFunction {
  @Override
  public final Object apply(Object json) throws JSONException, ServerErrorException {
    JSONObject object = (JSONObject) json;
    int errorCode = object.optInt("error_code");
    // Any code other than 6 throws with error_reason, including a missing field, which optInt
    // reads as 0.
    if (errorCode != 6) {
      throw new ServerErrorException(object.getString("error_reason"), errorCode);
    }
    return JsonConverters.streamConverter.convert(object.getJSONObject("response"));
  }

  public static final ResponseFunction INSTANCE = new ResponseParser();
}
