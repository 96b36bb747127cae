package unnamed;

import static com.obrarex.footfy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelsScreenTest {
    StandInServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signApp();
        online();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ChannelsFragment openCategories() throws Exception {
        activity.findViewById(R.id.btnTvCategories).performClick();
        idleUntil(() -> current() instanceof ChannelsFragment, 3000);
        return (ChannelsFragment) current();
    }

    BaseFragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void explore() throws Exception {
        ChannelsFragment f = openCategories();
        System.out.println("dialog " + ShadowDialog.getLatestDialog());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("alert " + (d == null ? null : shadowOf(d).getTitle()));
        System.out.println("requests " + server.requests);
    }
}
