// Stand-in for androidx FragmentManager (renamed zo0) as its activity-event consumers call it.
package unnamed;

import android.content.res.Configuration;

public interface zo0 {
    boolean I();

    void h(boolean recursive, Configuration configuration);

    void l(boolean recursive);

    void m(boolean recursive);

    void r(boolean recursive);
}
