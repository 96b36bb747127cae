// Stand-in for media3's FragmentedMp4Extractor: K holds its CEA-608 track outputs.
package unnamed;

public final class FragmentedMp4Extractor {
    public Object K;
}
