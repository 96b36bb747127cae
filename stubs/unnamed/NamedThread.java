// Stand-in for okio AsyncTimeout's watchdog thread class: a thread with a given name.
package unnamed;

public final class NamedThread extends Thread {
    public NamedThread(String name) {
        super(name);
    }
}
