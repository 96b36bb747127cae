// Stand-in for androidx FragmentManager as its activity-event consumers call it.
package unnamed;

import android.content.res.Configuration;

public interface FragmentDispatcher {
    boolean I();

    void h(boolean recursive, Configuration configuration);

    void l(boolean recursive);

    void m(boolean recursive);

    void r(boolean recursive);
}
