// Stand-in for a media3 format scoring callback that CrashlyticsCore implements.
package unnamed;

public interface PriorityProvider {
    int getPriority(Format config);
}
