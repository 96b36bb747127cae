// Stand-in for media3's C UUID constants (renamed DrmUuids in the app): hands C.UUID_NIL on.
package unnamed;

import androidx.media3.common.C;

import java.util.UUID;

public final class DrmUuids {
    public static final UUID WILDCARD = C.UUID_NIL;

    private DrmUuids() {
    }
}
