// Stand-in for media3's SpliceInfoDecoder (renamed Scte35Decoder in the app): hands decoding on to it.
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;

public final class Scte35Decoder implements MetadataDecoder {
    private final SpliceInfoDecoder decoder = new SpliceInfoDecoder();

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        return decoder.decode(inputBuffer);
    }
}
