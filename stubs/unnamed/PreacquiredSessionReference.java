// Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference.
package unnamed;

public final class PreacquiredSessionReference {
    public SourceManager manager;
    public boolean released;
    public Object source;
    public Object index;
}
