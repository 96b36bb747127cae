package unnamed;

import static com.obrarex.footfy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MatchListFragmentTest {
    private StandInServer server;
    private MainActivity activity;
    private MatchListFragment fragment;

    @Before
    public void start() throws Exception {
        server = startServer();
        signApp();
        online();
        MatchListFragment.telegramDialogShown = false;
    }

    @After
    public void stop() {
        server.stop();
    }

    private void launch() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        activity = c.get();
        advance(100);
        fragment = (MatchListFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    @Test
    public void probe() throws Exception {
        launch();
        System.out.println("now=" + System.currentTimeMillis());
        System.out.println("frag=" + fragment + " adapter=" + fragment.matchAdapter);
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("dialog " + d + " " + d.isShowing());
        System.out.println("requests " + server.requests);
    }
}
