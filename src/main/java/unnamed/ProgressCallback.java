/*
 * Callback that receives a running byte count together with a TrackIdGenerator.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(long bytesRead, TrackIdGenerator callback);
}
