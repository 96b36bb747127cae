// Stand-in for media3's TrackIdGenerator (the id source ChunkDecoder and ProgressCallback pass through).
package unnamed;

public interface TrackIdGenerator {
}
