// Stand-in for media3's Format (renamed DrmConfig in the app): the fields the app's copies of media3 code read.
package unnamed;

public class DrmConfig {
    /** The sample MIME type. */
    public String mimeType;
}
