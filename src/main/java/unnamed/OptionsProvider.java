/*
 * Interface supplying, for a Context, the CastOptions and a list of additional session providers.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    List getAdditionalSessionProviders(Context context);

    CastOptions getCastOptions(Context context);
}
