// Stand-in for media3's Format: the fields the app's copies of media3 code read.
package unnamed;

public class Format {
    /** The sample MIME type. */
    public String mimeType;
}
