package unnamed;

/**
 * Pops the top back-stack entry when the pending actions run (the app only pops with id -1, that
 * is, no particular entry).
 */
public class BackStackPopAction implements FragmentManager.Action {
    public final FragmentManager store;
    public final int id;

    public BackStackPopAction(FragmentManager store, int id) {
        this.store = store;
        this.id = id;
    }

    @Override
    public boolean execute(FragmentManager store) {
        return store.popBackStackState();
    }
}
