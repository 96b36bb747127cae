// Stand-in for media3's Player.Listener (renamed ws1 in the app).
package unnamed;

import java.util.List;

public interface ws1 {
    void E(ae1 mediaItem, int reason);

    void z(ms1 value);

    void e(he1 mediaMetadata);

    void k(xn2 tracks);

    void I(h10 cueGroup);

    void B(mk1 metadata);

    void s(List cues);
}
