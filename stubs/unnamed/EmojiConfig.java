// Stand-in for emoji2's EmojiCompat.Config.
package unnamed;

public final class EmojiConfig {
    public Object metadataLoader;
}
