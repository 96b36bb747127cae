// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader.
package unnamed;

import android.content.Context;

public final class BackgroundEmojiLoader {
    public Context context;
}
