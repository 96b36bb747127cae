// Stand-in for media3's Format: n is the sample MIME type.
package unnamed;

public final class Format {
    public String n;
}
