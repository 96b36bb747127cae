// Stand-in for media3's MetadataDecoderFactory (renamed DecoderFactory in the app; DrmConfig is media3's Format).
package unnamed;

public interface DecoderFactory {
    boolean isMetadataMime(DrmConfig format);

    MetadataDecoder createDecoder(DrmConfig format);
}
