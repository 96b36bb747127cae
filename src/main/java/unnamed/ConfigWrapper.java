package unnamed;

/**
 * Type of SplashActivity.remoteConfigHolder, a field nothing sets or reads.
 */
public final class ConfigWrapper {
}
