// Stand-in for media3's EventMessageDecoder (kind 1) and AppInfoTableDecoder (kind 0), merged as EmsgDecoder in the app.
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;

public final class EmsgDecoder implements MetadataDecoder {
    private final MetadataDecoder decoder;

    public EmsgDecoder(int kind) {
        decoder = kind == 1 ? new EventMessageDecoder() : new AppInfoTableDecoder();
    }

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        return decoder.decode(inputBuffer);
    }
}
