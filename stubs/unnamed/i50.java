// Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference (renamed i50 in the app).
package unnamed;

public final class i50 {
    public SourceManager manager;
    public boolean released;
    public Object source;
    public Object index;
}
