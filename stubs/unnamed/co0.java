// Stand-in for media3's Format (renamed co0 in the app): n is the sample MIME type.
package unnamed;

public final class co0 {
    public String n;
}
