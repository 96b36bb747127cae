/*
 * Wraps a stream in one of two modes fixed at construction. Mode 0 caps the total bytes handed
 * out, starting from a budget of 1048577. Mode 1 counts the bytes that pass through. Each
 * overridden call branches on mode. In mode 0, remaining is the budget left, and markPosition
 * saves it at mark so reset can restore it. In mode 1, markPosition holds the running count, and
 * no method here reads remaining.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an existing {@link InputStream}. In mode 0 it limits the number of returned bytes;
 * in mode 1 it counts the bytes read.
 */
public final class BoundedInputStream extends FilterInputStream {
    /**
     * 0 selects the byte budget and any other value the counting path; it never changes after
     * construction.
     */
    public final int mode;
    public long remaining;
    /**
     * Starts at -1 in mode 0 so reset before any mark fails; in mode 1 it starts at the field
     * default of zero and serves as the byte count.
     */
    public long markPosition;

    // mode 0 = bounded
    public BoundedInputStream(InputStream stream) {
        super(stream);
        this.mode = 0;
        this.markPosition = -1L;
        this.remaining = 1048577L;
    }

    // mode 1 = counting
    public BoundedInputStream(BufferedInputStream stream, long remaining) {
        super(stream);
        this.mode = 1;
        this.remaining = remaining;
    }

    @Override
    public int available() throws IOException {
        if (this.mode != 0) {
            return super.available();
        } else {
            InputStream source = this.in;
            long limit = this.remaining;
            long available = (long) source.available();
            // Casting back is lossless because the minimum never exceeds the int the source
            // reported.
            return (int) Math.min(available, limit);
        }
    }

    @Override
    public final int read() throws IOException {
        if (this.mode != 0) {
            int result = super.read();
            if (result != -1) {
                this.markPosition += 1L;
            }
            return result;
        } else {
            int result = -1;
            // Once the budget hits zero this returns -1 without touching the source, so callers
            // see end of stream even if more bytes exist.
            if (this.remaining != 0L) {
                result = this.in.read();
                if (result != -1) {
                    this.remaining -= 1L;
                }
            }
            return result;
        }
    }
    
    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (this.mode != 0) {
            int result = super.read(bytes, offset, length);
            if (result != -1) {
                this.markPosition += (long) result;
            }
            return result;
        } else {
            int result = -1;
            if (this.remaining != 0L) {
                // Example: with 10 bytes left and a 4096-byte request, only 10 are asked for, so
                // the budget can never go negative.
                int adjustedLength = (int) Math.min((long) length, this.remaining);
                result = this.in.read(bytes, offset, adjustedLength);
                if (result != -1) {
                    this.remaining -= (long) result;
                }
            }
            return result;
        }
    }

    @Override
    public void mark(int readLimit) {
        if (this.mode != 0) {
            super.mark(readLimit);
        } else {
            synchronized (this) {
                this.in.mark(readLimit);
                // Saving the budget alongside the source's mark lets reset rewind both together.
                this.markPosition = this.remaining;
            }
        }
    }
    
    @Override
    public void reset() throws IOException {
        if (this.mode != 0) {
            super.reset();
        } else {
            synchronized (this) {
                // Mark support is checked before the mark itself, so an unmarkable source reports
                // that reason first.
                if (!this.in.markSupported()) {
                    throw new IOException("Mark not supported");
                }

                if (this.markPosition == -1L) {
                    throw new IOException("Mark not set");
                }

                this.in.reset();
                this.remaining = this.markPosition;
            }
        }
    }
    
    @Override
    public long skip(long amount) throws IOException {
        if (this.mode != 0) {
            long result = super.skip(amount);
            this.markPosition += result;
            return result;
        } else {
            // Example: skipping 500 with 100 left asks the source for 100, and the budget drops by
            // what was actually skipped, which may be less.
            long adjustedAmount = Math.min(amount, this.remaining);
            long skipped = this.in.skip(adjustedAmount);
            this.remaining -= skipped;
            return skipped;
        }
    }

}
