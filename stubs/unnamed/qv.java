// Stand-in for Firebase Remote Config's ConfigContainer (renamed qv in the app).
package unnamed;

public final class qv {
}
