package unnamed;

import java.util.List;

/** A named group of channels whose links the chooser lists. */
public class ChannelGroup {
    public String name;
    public List<ChannelItem> channels;
}
