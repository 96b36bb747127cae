// Stand-in for media3's IcyDecoder (renamed in the app): hands decoding on to the served decoder.
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

public final class IcyDecoder implements MetadataDecoder {
    private final androidx.media3.extractor.metadata.icy.IcyDecoder decoder = new androidx.media3.extractor.metadata.icy.IcyDecoder();

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        return decoder.decode(inputBuffer);
    }
}
