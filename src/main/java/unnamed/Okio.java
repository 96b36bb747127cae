/*
 * Holds one java.util.logging Logger named okio.Okio in a static field.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class Okio {
  public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
