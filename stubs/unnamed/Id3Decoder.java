// Stand-in for media3's Id3Decoder (renamed in the app): hands decoding on to the served decoder.
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

public final class Id3Decoder implements MetadataDecoder {
    private final androidx.media3.extractor.metadata.id3.Id3Decoder decoder;

    public Id3Decoder(androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate framePredicate) {
        decoder = new androidx.media3.extractor.metadata.id3.Id3Decoder(framePredicate);
    }

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        return decoder.decode(inputBuffer);
    }
}
