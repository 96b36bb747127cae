// Stand-in for the library holder of a MessageDigest that CrashlyticsCore creates.
package unnamed;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
