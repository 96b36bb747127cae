// Stand-in for media3's FragmentedMp4Extractor (renamed mp0 in the app): K holds its CEA-608 track outputs.
package unnamed;

public final class mp0 {
    public Object K;
}
