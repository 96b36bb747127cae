package unnamed;

/** One link of a channel group. */
public class ChannelItem {
    public String name;
    public String url;
}
