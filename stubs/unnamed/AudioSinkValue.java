// Stand-in for a media3 audio sink value.
package unnamed;

public final class AudioSinkValue {
}
