/*
 * Supplies cast session settings. getCastOptions builds a CastOptions from a fixed receiver
 * application id, empty button-action and namespace lists, and a fresh MediaOptions. It also uses
 * the receiver, discovery and launch options taken from CastOptions constants.
 * getAdditionalSessionProviders returns null rather than a list.
 */
package com.obrarex.footfy.others;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThrowHelpers;
import unnamed.MediaOptions;
import unnamed.ReceiverOptions;
import unnamed.OptionsProvider;
import unnamed.CastDiscoveryOptions;
import unnamed.CastOptions;
import unnamed.SessionProvider;
import unnamed.CastLaunchOptions;

public class CastOptionsProvider implements OptionsProvider {


    //for casting
    @Override
    public CastOptions getCastOptions(Context context) {
        String receiverApplicationId = "CC1AD845";
        ArrayList buttonActions = new ArrayList();
        MediaOptions mediaOptions = new MediaOptions();
        ArrayList additionalNamespaces = new ArrayList();


        ReceiverOptions receiverOptions = CastOptions.DEFAULT_RECEIVER_OPTIONS;


        boolean enableReconnectionService = true;
        boolean enableCredentialsData = true;
        // The float literal is widened to double when stored here.
        double DEVICE_VOLUME_STEP_DEFAULT = 0.05f;
        boolean stopOnAppTermination = false;
        boolean androidReceiverStandbyEnabled = false;
        boolean mReceiverApplication = false;
        boolean mDisableDiscovery = false;
        CastDiscoveryOptions discoveryOptions = CastOptions.DEFAULT_DISCOVERY_OPTIONS;
        CastLaunchOptions launchOptions = CastOptions.DEFAULT_LAUNCH_OPTIONS;


        // receiverOptions comes from a CastOptions constant. When it is null,
        // ThrowHelpers.throwNullPointer is called instead of building options, and null follows
        // it.
        if (receiverOptions != null) {
            return new CastOptions(receiverApplicationId, buttonActions, stopOnAppTermination, mediaOptions, enableReconnectionService, receiverOptions, enableCredentialsData, DEVICE_VOLUME_STEP_DEFAULT, androidReceiverStandbyEnabled, mReceiverApplication, mDisableDiscovery, additionalNamespaces, true, false, discoveryOptions, launchOptions);
        }
        ThrowHelpers.throwNullPointer("use Optional.orNull() instead of Optional.or(null)");
        return null;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
