// Stand-in for a library class-keyed factory that CrashlyticsCore implements.
package unnamed;

public interface SenderFactory {
    Sender createInstance(Class<?> type);
}
