// Stand-in for Firebase's @Blocking executor qualifier.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BlockingExecutor {
}
