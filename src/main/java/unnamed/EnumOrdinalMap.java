/*
 * Static table sized to the number of TokenTypes values that maps slots 0 to 6 to case numbers 6,
 * 7, 3, 1, 2, 4, 5. Every other slot stays 0, and a NoSuchFieldError leaves its slot at 0.
 */
package unnamed;

public abstract class EnumOrdinalMap {
  public static final int[] ordinalMap;

  static {
    int[] map = new int[TokenTypes.values.clone().length];
    ordinalMap = map;
    try {
      map[3] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[4] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[5] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[6] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[0] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[1] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
