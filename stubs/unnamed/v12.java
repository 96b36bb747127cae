// Stand-in for an R8-merged library argument class (renamed v12 in the app).
package unnamed;

public final class v12 {
}
