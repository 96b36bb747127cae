// Stand-in for media3's CueGroup.
package unnamed;

public final class CueGroup {
}
