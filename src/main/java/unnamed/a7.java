package unnamed;

/**
 * The activity base under the name SplashActivity extends.
 */
public class a7 extends AppActivity {
}
