package unnamed;

/**
 * Log2's kinds under the name SplashActivity uses (kind 25 pads the splash root with the system
 * bars' insets), with two throw helpers.
 */
public class Logger22 extends Log2 {

    public Logger22(int kind) {
        super(kind);
    }

    public static void l(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
