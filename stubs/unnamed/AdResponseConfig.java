// Stand-in for an ads SDK's ad response configuration.
package unnamed;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class AdResponseConfig {
    public List<AdSizeParcel> adSizes;
    public JSONObject serverParams;
    public Map<String, String> extras;
    public String rawJson;
}
