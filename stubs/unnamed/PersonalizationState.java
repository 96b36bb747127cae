// Stand-in for the state of Firebase Remote Config's Personalization: the analytics provider and the choices logged per key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PersonalizationState {
    public ValueProvider analyticsProvider;
    public final Map<String, String> loggedChoices = new HashMap<>();
}
