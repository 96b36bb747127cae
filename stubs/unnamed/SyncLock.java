// Stand-in for media3's DecoderCounters as a lock.
package unnamed;

public final class SyncLock {
}
