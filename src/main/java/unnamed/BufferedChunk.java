/*
 * Pairs an integer index with a ByteBuffer in two final fields, both set once by the constructor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferedChunk {
    public final int index;
    public final ByteBuffer buffer;

    public BufferedChunk(int index, ByteBuffer buffer) {
        this.index = index;
        this.buffer = buffer;
    }
}
