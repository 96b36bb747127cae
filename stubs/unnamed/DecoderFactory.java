// Stand-in for media3's MetadataDecoderFactory.
package unnamed;

import androidx.media3.extractor.metadata.MetadataDecoder;

public interface DecoderFactory {
    boolean isMetadataMime(Format format);

    MetadataDecoder createDecoder(Format format);
}
