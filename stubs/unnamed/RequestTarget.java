// Stand-in for an unidentified library class (SwitchRunnable kind 5) that keeps pending request callbacks.
package unnamed;

import java.util.ArrayList;

public final class RequestTarget {
    public final ArrayList<RequestCallback> pending = new ArrayList<>();
}
