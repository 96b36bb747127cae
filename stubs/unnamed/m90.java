// Stand-in for an R8-merged library owner class (renamed m90 in the app).
package unnamed;

public final class m90 {
}
