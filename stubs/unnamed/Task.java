// Stand-in for Play services' Task as CrashlyticsCore reads a finished one.
package unnamed;

public interface Task {
    boolean isSuccessful();

    Exception getException();

    Object getResult();
}
