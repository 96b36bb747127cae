package unnamed;

/**
 * The activity base under the name AdActivity and MainActivity extend (not Volley's queue).
 */
public class RequestQueue extends AppActivity {
}
