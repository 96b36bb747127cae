// Stand-in for media3's MetadataDecoder (renamed in the app): the served interface.
package unnamed;

public interface MetadataDecoder extends androidx.media3.extractor.metadata.MetadataDecoder {
}
