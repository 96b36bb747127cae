// Stand-in for Firebase Remote Config's Personalization.
package unnamed;

public final class PersonalizationLogger {
    public PersonalizationState state;
}
