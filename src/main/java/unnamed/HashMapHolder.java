/*
 * Holds one HashMap, created empty in the constructor whatever pid is passed.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapHolder {
  public final HashMap map;

  public HashMapHolder(int pid) {
    map = new HashMap<String, Object>();

    if (pid != 1) {
        return;
    }

    new HashMap<String, Object>();
  }
}
