// Stand-in for the library callbacks CrashlyticsCore answers for a settings task and a digest (interfaces R8 merged into it).
package unnamed;

public interface FlagSource {
    Object handleSettingsResult(Task task);

    Object createDigest();
}
