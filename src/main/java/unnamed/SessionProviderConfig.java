package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Supplies cast options and any extra session providers for a given context.
 */
public interface SessionProviderConfig {
    List getAdditionalSessionProviders(Context configuration);

    CastOptions getCastOptions(Context configuration);
}
