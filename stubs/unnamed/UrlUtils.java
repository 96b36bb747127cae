// Stand-in for R8's outlined string-concatenation helper.
package unnamed;

public final class UrlUtils {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
