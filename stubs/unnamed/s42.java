// Stand-in for media3's MediaCodecUtil.ScoreProvider (renamed s42 in the app).
package unnamed;

public interface s42 {
    int f(Object candidate);
}
