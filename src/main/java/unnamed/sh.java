package unnamed;

/**
 * FragmentTransaction under the short names SplashActivity uses: f adds an operation into a
 * container (0 for a fragment without a view), e commits.
 */
public class sh extends FragmentTransaction {

    public sh(ap0 store) {
        super(store);
    }

    public sh f(int containerId, BaseFragment fragment, String tag, int command) {
        doAddOp(containerId, fragment, tag, command);
        return this;
    }

    public void e(boolean allowStateLoss) {
        commit(allowStateLoss);
    }
}
