// Stand-in for media3's MediaCodecUtil.ScoreProvider.
package unnamed;

public interface ScoreProvider {
    int f(Object candidate);
}
