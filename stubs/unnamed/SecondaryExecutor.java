// Stand-in for Firebase's @Blocking executor qualifier (renamed SecondaryExecutor in the app).
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SecondaryExecutor {
}
