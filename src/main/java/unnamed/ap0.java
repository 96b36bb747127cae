package unnamed;

/**
 * FragmentStore under the short names SplashActivity and TaskDispatcher use: A finds by id, B by
 * tag.
 */
public class ap0 extends FragmentManager {

    public ap0(AppActivity activity) {
        super(activity);
    }

    public BaseFragment A(int id) {
        return findFragmentById(id);
    }

    public BaseFragment B(String tag) {
        return findFragmentByTag(tag);
    }
}
