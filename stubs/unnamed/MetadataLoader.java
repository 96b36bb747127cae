// Stand-in for emoji2's MetadataRepoLoader.
package unnamed;

public interface MetadataLoader {
    void load(MetadataLoadCallback callback);
}
