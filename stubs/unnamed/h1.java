// Stand-in for Play services' AbstractSafeParcelable under its renamed name h1 (same as AbstractParcelable).
package unnamed;

public abstract class h1 extends AbstractParcelable {
}
