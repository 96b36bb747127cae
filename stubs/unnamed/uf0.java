// Stand-in for Firebase encoders' EncodingException (renamed uf0 in the app).
package unnamed;

public final class uf0 extends RuntimeException {
    public uf0(String message) {
        super(message);
    }
}
