// Stand-in for Firebase Remote Config's ConfigContainer.
package unnamed;

public final class ConfigContainer {
}
