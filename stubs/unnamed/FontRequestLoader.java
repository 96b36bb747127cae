// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader.
package unnamed;

import java.util.concurrent.Executor;

public final class FontRequestLoader {
    public final Object lock = new Object();
    public Executor executor;
}
