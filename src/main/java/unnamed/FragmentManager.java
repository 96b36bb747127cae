package unnamed;

/**
 * FragmentStore under the name MainActivity uses.
 */
public class FragmentManager extends FragmentStore {

    public FragmentManager(AppActivity activity) {
        super(activity);
    }
}
