// Stand-in for media3's MetadataDecoderFactory.
package unnamed;

public interface DecoderFactory {
    boolean isMetadataMime(Format format);

    MetadataDecoder createDecoder(Format format);
}
