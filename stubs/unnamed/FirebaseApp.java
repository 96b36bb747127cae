// Stand-in for FirebaseApp: the default app and its components. The app context
// comes from the app's Application (MyApp), where the real library gets it from its init provider.
package unnamed;

import android.content.Context;

import com.obrarex.footfy.others.MyApp;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
        components.put(ConfigService.class, new ConfigService(context));
    }

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            MyApp app = MyApp.getInstance();
            if (app == null) throw new IllegalStateException("The default app is not initialized: MyApp has not been created");
            defaultApp = new FirebaseApp(app.getApplicationContext());
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The component registered for the type, or null. */
    public Object get(Class<?> type) {
        return components.get(type);
    }
}
