// Stand-in for emoji2's DefaultEmojiCompatConfig.
package unnamed;

import android.content.Context;

public final class EmojiConfigFactory {
    private EmojiConfigFactory() {
    }

    /** The config of the system's downloadable emoji font provider: none is installed here, so null. */
    public static EmojiConfig create(Context context) {
        return null;
    }
}
