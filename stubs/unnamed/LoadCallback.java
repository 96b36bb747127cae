// Stand-in for emoji2's MetadataRepoLoaderCallback.
package unnamed;

public interface LoadCallback {
    void onFailed(Throwable error);
}
