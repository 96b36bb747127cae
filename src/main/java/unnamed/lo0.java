package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseFragment under the short names MatchListFragment uses: x attach, z create view, K view
 * created, G resume, E pause, B destroy view, A destroy, C detach; W is the view.
 */
public class lo0 extends BaseFragment {

    public View W;

    @Override
    public void onAttach(Context context) {
        x(context);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        W = z(inflater, container);
        return W;
    }

    @Override
    public void setupView(View view) {
        K(view);
    }

    @Override
    public void onResumed() {
        G();
    }

    @Override
    public void onPause() {
        E();
    }

    @Override
    public void onDestroyView() {
        B();
        W = null;
    }

    @Override
    public void onDestroy() {
        A();
    }

    @Override
    public void onDetach() {
        C();
    }

    public void x(Context context) {
    }

    public View z(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void K(View view) {
    }

    public void G() {
    }

    public void E() {
    }

    public void B() {
    }

    public void A() {
    }

    public void C() {
    }

    public AppActivity N() {
        return requireActivity();
    }

    public Context O() {
        return requireContext();
    }

    public Resources p() {
        return getResources();
    }

    public boolean s() {
        return isAdded();
    }
}
