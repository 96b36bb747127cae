// Stand-in for the Cast framework's CastOptions under its short name (po in the app), with the default sub-options
// the options provider starts from.
package unnamed;

import java.util.List;

public class po extends CastOptions {
    public static final df3 I = new df3();
    public static final zg3 J = new zg3();
    public static final ReceiverOptions K = new ReceiverOptions();

    public po(String receiverApplicationId, List buttonActions, boolean stopOnAppTermination, MediaOptions mediaOptions,
              boolean enableReconnectionService, ReceiverOptions receiverOptions, boolean enableCredentialsData,
              double volumeStep, boolean androidReceiverStandbyEnabled, boolean receiverApplication,
              boolean disableDiscovery, List additionalNamespaces, boolean unnamedFlag1, boolean unnamedFlag2,
              df3 discoveryOptions, zg3 launchOptions) {
        super(receiverApplicationId, buttonActions, stopOnAppTermination, mediaOptions, enableReconnectionService,
                receiverOptions, enableCredentialsData, volumeStep, androidReceiverStandbyEnabled, receiverApplication,
                disableDiscovery, additionalNamespaces, unnamedFlag1, unnamedFlag2, discoveryOptions, launchOptions);
    }
}
