/*
 * Maps playback times to positions for one audio or video stream. The constructor derives the
 * stream's chunk ids and total duration. seekPoints converts a time into units of scaledDuration /
 * bytesPerFrame, finds the floor entry in offsets by binary search, and seekPointAt pairs that
 * entry's scaled time with timestamps at the same index.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class SeekMap {

  public final long scaledDuration;

  public final TrackOutput output;

  public int bytesPerFrame;

  public final int header;

  public final int type;

  public int segmentCount;

  public long[] timestamps;

  public int[] offsets;

  public int readIndex;

  public int writeIndex;

  public int entryCount;

  public long flags;

  public int sampleCount;

  public final AviStreamHeaderChunk format;

  public SeekMap(int index, AviStreamHeaderChunk mediaFormat, TrackOutput trackOutput) {
    int sampleRateHz = mediaFormat.length;
    this.format = mediaFormat;
    int format = mediaFormat.getTrackType();
    // Any track type other than audio or video fails here.
    Preconditions.checkArgument(format == C.TRACK_TYPE_AUDIO || format == C.TRACK_TYPE_VIDEO);
    int type = format == C.TRACK_TYPE_VIDEO ? 1667497984 : 1651965952;
    int tensIndex = index / 10;
    int unitsIndex = index % 10;
    // Two ASCII digits of the stream index, low byte first
    int value = ((unitsIndex + 48) << 8) | (tensIndex + 48);
    // Index 7 gives digits 0 and 7, so value is ('7' << 8) | '0' = 0x3730, ORed into the type
    // constant.
    this.header = type | value;
    long samples = mediaFormat.scale * 1000000L;
    // length × scale × 1,000,000 / rate, rounded down; scaleLargeValue avoids overflowing the
    // intermediate product.
    this.scaledDuration =
        Util.scaleLargeValue(sampleRateHz, samples, mediaFormat.rate, RoundingMode.DOWN);
    this.output = trackOutput;
    // Only video streams get this second id; audio streams store -1.
    this.type = format == C.TRACK_TYPE_VIDEO ? value | 0x62640000 : -1;
    this.flags = -1L;
    this.timestamps = new long[512];
    this.offsets = new int[512];
    this.bytesPerFrame = sampleRateHz;
  }

  // Seeking.

  public final SeekPoints seekPoints(long timeUs) {
    // With no entries, one point at time zero with position flags (initially -1) serves as both
    // bounds.
    if (this.segmentCount == 0) {
      SeekPoint seekPoint = new SeekPoint(0L, this.flags);
      return new SeekPoints(seekPoint, seekPoint);
    }
    // Example: scaledDuration 10,000,000 and bytesPerFrame 250 give 40,000 µs per unit, so
    // 1,000,000 µs becomes unit 25.
    long v = this.scaledDuration / this.bytesPerFrame;
    int time = (int) (timeUs / v);
    int int2int = Util.binarySearchFloor(this.offsets, time, true, true);
    if (this.offsets[int2int] == time) {
      SeekPoint seekPoint = seekPointAt(int2int);
      return new SeekPoints(seekPoint, seekPoint);
    } else {
      // Not an exact match, so the next slot becomes the upper bound unless the floor is the
      // array's last slot.
      SeekPoint seekPoint = seekPointAt(int2int);
      int indexOfNextForSeekMap = int2int + 1;
      if (indexOfNextForSeekMap < this.timestamps.length) {
        return new SeekPoints(seekPoint, seekPointAt(indexOfNextForSeekMap));
      } else {
        return new SeekPoints(seekPoint, seekPoint);
      }
    }
  }

  public final SeekPoint seekPointAt(int i) {
    long offset = this.offsets[i];
    long periodPositionUs = this.scaledDuration / this.bytesPerFrame * offset;
    return new SeekPoint(periodPositionUs, this.timestamps[i]);
  }
}
