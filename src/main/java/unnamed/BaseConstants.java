/*
 * Abstract subclass of AbstractBase that adds one shared integer constant, zero.
 */
package unnamed;

public abstract class BaseConstants extends AbstractBase {
    public static final int DEFAULT_VALUE = 0;
}
