// Stand-in for Firebase's @Background executor qualifier.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BackgroundExecutor {
}
