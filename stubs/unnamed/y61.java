// Stand-in for media3's LoadEventInfo (renamed y61 in the app).
package unnamed;

public final class y61 {
}
