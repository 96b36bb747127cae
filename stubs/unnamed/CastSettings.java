// Stand-in for the Cast framework's internal CastOptions as its analytics client takes them (CastAnalyticsClient).
package unnamed;

public class CastSettings {
}
