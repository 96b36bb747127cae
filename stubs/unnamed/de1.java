// Stand-in for media3's MediaLoadData (renamed de1 in the app): a is the data type.
package unnamed;

public final class de1 {
    public int a;
}
