// Stand-in for the Cast framework's CastOptions, with the default sub-options
// the options provider starts from.
package unnamed;

import java.util.List;

public class DefaultCastOptions extends CastOptions {
    public static final CastDiscoveryOptions I = new CastDiscoveryOptions();
    public static final CastLaunchOptions J = new CastLaunchOptions();
    public static final ReceiverOptions K = new ReceiverOptions();

    public DefaultCastOptions(String receiverApplicationId, List buttonActions, boolean stopOnAppTermination, MediaOptions mediaOptions,
              boolean enableReconnectionService, ReceiverOptions receiverOptions, boolean enableCredentialsData,
              double volumeStep, boolean androidReceiverStandbyEnabled, boolean receiverApplication,
              boolean disableDiscovery, List additionalNamespaces, boolean unnamedFlag1, boolean unnamedFlag2,
              CastDiscoveryOptions discoveryOptions, CastLaunchOptions launchOptions) {
        super(receiverApplicationId, buttonActions, stopOnAppTermination, mediaOptions, enableReconnectionService,
                receiverOptions, enableCredentialsData, volumeStep, androidReceiverStandbyEnabled, receiverApplication,
                disableDiscovery, additionalNamespaces, unnamedFlag1, unnamedFlag2, discoveryOptions, launchOptions);
    }
}
