/*
 * Immutable record of an id, a duration in milliseconds, and item and tag lists. The lists are
 * kept as unmodifiable views, so later changes to the passed lists still show, and a null list
 * throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackGroupData {

  public final List tags;

  public final List items;

  public final String id;

  public final long durationMs;

  public TrackGroupData(final String id, final long durationMs, final ArrayList items, final List tags) {

                  this.id = id;
                  this.durationMs = durationMs;
                  this.items = Collections.unmodifiableList(items);
                  this.tags = Collections.unmodifiableList(tags);
  }
}
