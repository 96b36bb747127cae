// Stand-in for the Cast framework's CastOptions: holds the values the options provider passes, for the
// framework to read back, and the default sub-options it starts from.
package unnamed;

import java.util.List;

/**
 * The Cast framework's CastOptions is parcelable and built through CastOptions.Builder; this stub
 * does not implement Parcelable and takes every value through its public constructor.
 */
public class CastOptions {
    public static final CastDiscoveryOptions DEFAULT_DISCOVERY_OPTIONS = new CastDiscoveryOptions();
    public static final CastLaunchOptions DEFAULT_LAUNCH_OPTIONS = new CastLaunchOptions();
    public static final ReceiverOptions DEFAULT_RECEIVER_OPTIONS = new ReceiverOptions();

    private final String receiverApplicationId;
    private final List buttonActions;
    private final boolean stopOnAppTermination;
    private final MediaOptions mediaOptions;
    private final boolean enableReconnectionService;
    private final ReceiverOptions receiverOptions;
    private final boolean enableCredentialsData;
    private final double volumeStep;
    private final boolean androidReceiverStandbyEnabled;
    private final boolean receiverApplication;
    private final boolean disableDiscovery;
    private final List additionalNamespaces;
    // The provider passes the next two as bare literals; the app gives them no names.
    private final boolean unnamedFlag1;
    private final boolean unnamedFlag2;
    private final CastDiscoveryOptions discoveryOptions;
    private final CastLaunchOptions launchOptions;

    public CastOptions(String receiverApplicationId, List buttonActions, boolean stopOnAppTermination,
                       MediaOptions mediaOptions, boolean enableReconnectionService, ReceiverOptions receiverOptions,
                       boolean enableCredentialsData, double volumeStep, boolean androidReceiverStandbyEnabled,
                       boolean receiverApplication, boolean disableDiscovery, List additionalNamespaces,
                       boolean unnamedFlag1, boolean unnamedFlag2, CastDiscoveryOptions discoveryOptions, CastLaunchOptions launchOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.buttonActions = buttonActions;
        this.stopOnAppTermination = stopOnAppTermination;
        this.mediaOptions = mediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.receiverOptions = receiverOptions;
        this.enableCredentialsData = enableCredentialsData;
        this.volumeStep = volumeStep;
        this.androidReceiverStandbyEnabled = androidReceiverStandbyEnabled;
        this.receiverApplication = receiverApplication;
        this.disableDiscovery = disableDiscovery;
        this.additionalNamespaces = additionalNamespaces;
        this.unnamedFlag1 = unnamedFlag1;
        this.unnamedFlag2 = unnamedFlag2;
        this.discoveryOptions = discoveryOptions;
        this.launchOptions = launchOptions;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public List getButtonActions() {
        return buttonActions;
    }

    public boolean getStopOnAppTermination() {
        return stopOnAppTermination;
    }

    public MediaOptions getMediaOptions() {
        return mediaOptions;
    }

    public boolean getEnableReconnectionService() {
        return enableReconnectionService;
    }

    public ReceiverOptions getReceiverOptions() {
        return receiverOptions;
    }

    public boolean getEnableCredentialsData() {
        return enableCredentialsData;
    }

    public double getVolumeStep() {
        return volumeStep;
    }

    public boolean getAndroidReceiverStandbyEnabled() {
        return androidReceiverStandbyEnabled;
    }

    public boolean getReceiverApplication() {
        return receiverApplication;
    }

    public boolean getDisableDiscovery() {
        return disableDiscovery;
    }

    public List getAdditionalNamespaces() {
        return additionalNamespaces;
    }

    public boolean getUnnamedFlag1() {
        return unnamedFlag1;
    }

    public boolean getUnnamedFlag2() {
        return unnamedFlag2;
    }

    public CastDiscoveryOptions getDiscoveryOptions() {
        return discoveryOptions;
    }

    public CastLaunchOptions getLaunchOptions() {
        return launchOptions;
    }
}
