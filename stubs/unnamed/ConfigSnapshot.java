// Stand-in for Firebase Remote Config's ConfigContainer.
package unnamed;

import org.json.JSONObject;

public final class ConfigSnapshot {
    public JSONObject personalizationMetadata;
    public JSONObject configValues;
}
