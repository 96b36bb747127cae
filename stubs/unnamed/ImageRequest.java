// Stand-in for Glide's Request (renamed ImageRequest in the app).
package unnamed;

public interface ImageRequest {
}
