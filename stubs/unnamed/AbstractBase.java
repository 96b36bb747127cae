// Stand-in for the unidentified library base class that BaseConstants extends.
package unnamed;

public abstract class AbstractBase {
}
