/*
 * Records fragment add and replace steps into the app's single fragment container and runs them
 * together on a FragmentManager. Builder calls append Op entries, and commit hands the whole
 * transaction to the manager's queue. When the queue runs it, execute applies each Op in order,
 * and a replace records the fragments it removed. If the transaction went on the back stack, undo
 * later walks the same Op list backwards to restore the earlier screen.
 */
package unnamed;

import com.obrarex.footfy.R;

import java.util.ArrayList;

/**
 * A set of fragment operations committed together. The app's calls name no container: its screens
 * all go into R.id.fragment_container.
 */
public class FragmentTransaction implements FragmentManager.Action {

    /**
     * An add only puts the fragment in. A replace first takes out every other added fragment in
     * the same container.
     */
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;

    /**
     * One recorded step. Its removed list starts empty and is filled only while execute runs a
     * replace.
     */
    public static final class Op {
        public final int command;
        public final BaseFragment fragment;
        public final int containerId;
        public final String tag;
        /** Fragments a replace took out, put back when the entry is popped. */
        public final ArrayList<BaseFragment> removed = new ArrayList<>();

        Op(int command, BaseFragment fragment, int containerId, String tag) {
            this.command = command;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    /**
     * The manager that commit enqueues this transaction on.
     */
    public final FragmentManager store;
    public final ArrayList<Op> ops = new ArrayList<>();
    /**
     * Decides whether execute keeps this transaction on the back stack so it can be undone later.
     */
    public boolean addToBackStack;
    /**
     * Set by the first commit, so a second commit throws instead of enqueuing the same operations
     * twice.
     */
    public boolean committed;

    public FragmentTransaction(FragmentManager store) {
        this.store = store;
    }

    public FragmentTransaction add(BaseFragment fragment, String tag) {
        return doAddOp(R.id.fragment_container, fragment, tag, OP_ADD);
    }

    public FragmentTransaction replace(BaseFragment fragment, String tag) {
        return doAddOp(R.id.fragment_container, fragment, tag, OP_REPLACE);
    }

    /**
     * Ops are only recorded here and nothing changes yet; execute later runs them in the order
     * they were appended.
     */
    public FragmentTransaction doAddOp(int containerId, BaseFragment fragment, String tag, int command) {
        ops.add(new Op(command, fragment, containerId, tag));
        return this;
    }

    public FragmentTransaction addToBackStack() {
        addToBackStack = true;
        return this;
    }

    /**
     * The flag is set before enqueuing, so even a commit whose enqueue fails cannot be retried on
     * this object.
     */
    public void commit(boolean allowStateLoss) {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        store.enqueueAction(this, allowStateLoss);
    }

    @Override
    public boolean execute(FragmentManager store) {
        // Ops apply in order. For example, add(A) then replace(B) leaves only B in the container,
        // with A in the second Op's removed list.
        for (Op op : ops) {
            if (op.command == OP_REPLACE) {
                // The loop walks a copy, so it is unaffected if removeFragment changes store.added
                // while the loop runs.
                for (BaseFragment old : new ArrayList<>(store.added)) {
                    // Skipping the incoming fragment keeps it out of its own removed list, so undo
                    // never re-adds it.
                    if (old.containerId == op.containerId && old != op.fragment) {
                        op.removed.add(old);
                        store.removeFragment(old, addToBackStack);
                    }
                }
            }
            // Runs for both commands; a replace reaches this line only after clearing the
            // container.
            store.addFragment(op.fragment, op.containerId, op.tag);
        }
        // The return value tells the caller whether the transaction was kept on the back stack.
        if (addToBackStack) store.backStack.add(this);
        return addToBackStack;
    }

    /** Reverses the operations, last first: the fragments it added go, those it replaced return. */
    public void undo(FragmentManager store) {
        // Going backwards undoes later steps first. With add(A), replace(B): removing B restores
        // A, then removing A leaves the container as it was before the commit.
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            store.removeFragment(op.fragment, false);
            // Removed fragments come back under the container id and tag they carried, not the
            // Op's.
            for (BaseFragment old : op.removed) {
                store.addFragment(old, old.containerId, old.tag);
            }
        }
    }
}
