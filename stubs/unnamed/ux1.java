// Stand-in for Firebase's inject Provider (renamed ux1 in the app).
package unnamed;

public interface ux1 extends ValueProvider {
}
