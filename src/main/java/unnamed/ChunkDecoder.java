/*
 * Reassembles length-prefixed chunks that may span several payloads and hands each complete one to
 * the consumer. consume handles the per-payload pointer byte and resynchronisation; parseChunk
 * gathers a 3-byte header and then the body into one reusable buffer. While ended is true, input
 * is dropped until a payload flagged as a start arrives. init, reset, a 255 start byte and a
 * failed checksum all set ended.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class ChunkDecoder implements TsPayloadReader {
    public final SectionPayloadReader consumer;
    public final ParsableByteArray buffer;
    public int position;
    public boolean ended;
    public int frameLength;
    public boolean hasChecksum;

    public ChunkDecoder(SectionPayloadReader consumer) {
        this.consumer = consumer;
        this.buffer = new ParsableByteArray(32);
    }

    private void parseChunk(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            int position = this.position;
            ParsableByteArray stream = this.buffer;

            if (position < 3) {
                // Parse header
                if (position == 0) {
                    int firstByte = data.readUnsignedByte();
                    data.setPosition(data.position - 1);
                    // The byte is peeked by stepping back one, not consumed; a 255 where a chunk
                    // should begin stops parsing until the next flagged payload.
                    if (firstByte == 255) {
                        this.ended = true;
                        return;
                    }
                }

                int toCopy = Math.min(data.bytesLeft(), 3 - this.position);
                data.readBytes(stream.data, this.position, toCopy);
                this.position += toCopy;

                if (this.position == 3) {
                    stream.setPosition(0);
                    stream.setLimit(3);
                    stream.skipBytes(1);

                    int b0 = stream.readUnsignedByte();
                    int b1 = stream.readUnsignedByte();
                    this.hasChecksum = (b0 & 0x80) != 0;
                    // The length is the low 12 bits of the two bytes plus the 3 header bytes: b0 =
                    // 0xB0, b1 = 0x11 gives hasChecksum true and 17 + 3 = 20.
                    this.frameLength = ((b0 & 0xF) << 8 | b1) + 3;

                    if (stream.data.length < this.frameLength) {
                        // The cap 0x1002 equals the largest possible frameLength, 0xFFF + 3, and
                        // doubling keeps regrowth rare.
                        stream.ensureCapacity(Math.min(0x1002, Math.max(this.frameLength, stream.data.length * 2)));
                    }
                }
            } else {
                // Parse data
                int toCopy = Math.min(data.bytesLeft(), this.frameLength - this.position);
                data.readBytes(stream.data, this.position, toCopy);
                this.position += toCopy;

                if (this.position == this.frameLength) {
                    if (this.hasChecksum) {
                        // The check passes only when the CRC across the whole chunk, trailing 4
                        // checksum bytes included, is 0; otherwise the chunk is dropped and a
                        // resync awaited.
                        if (Util.crc32(stream.data, 0, this.frameLength, -1) != 0) {
                            this.ended = true;
                            return;
                        }
                        stream.setLimit(this.frameLength - 4);
                    } else {
                        stream.setLimit(this.frameLength);
                    }

                    stream.setPosition(0);
                    this.consumer.consume(stream);
                    // Returning to 0 lets the loop read the next chunk's header from the same
                    // payload.
                    this.position = 0;
                }
            }
        }
    }

    @Override
    public void reset() {
        this.ended = true;
    }

    @Override
    public void consume(int flags, ParsableByteArray data) {
        boolean hasInit = (flags & 1) != 0;
        int oldLimit = -1;
        if (hasInit) {
            // The pointer field gives the offset of the next chunk start
            int pointerField = data.readUnsignedByte();
            // oldLimit marks where a new chunk begins and is used only when recovering from ended;
            // otherwise parsing simply continues after the pointer byte.
            oldLimit = data.position + pointerField;
        }

        if (this.ended) {
            if (!hasInit) return;
            this.ended = false;
            data.setPosition(oldLimit);
            this.position = 0;
        }

        parseChunk(data);
    }

    @Override
    public void init(TimestampAdjuster request, ExtractorOutput headers, TrackIdGenerator callback) {
        this.consumer.init(request, headers, callback);
        this.ended = true;
    }
}
