/*
 * Checks the Cast options provider the way the Cast framework finds it. It reads the provider's
 * class name from the app's manifest meta-data and builds that class through its no-argument
 * constructor. It then asserts each value of the CastOptions it returns and that it offers no
 * additional session providers.
 */
package com.obrarex.footfy;

import static com.obrarex.footfy.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CastOptions;
import unnamed.OptionsProvider;

/** The Cast framework's part: the provider named in the manifest, created by reflection, gives the app's options. */
@RunWith(RobolectricTestRunner.class)
public class CastOptionsProviderTest {

    @Test
    public void providerNamedInTheManifestGivesTheAppsCastOptions() throws Exception {
        // GET_META_DATA is needed because without it the returned info carries no metaData bundle
        // for the next line to read.
        ApplicationInfo info = app().getPackageManager().getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA);
        String name = info.metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
        // Reflective creation fails here if the named class has no no-argument constructor, and
        // the cast fails if it does not implement OptionsProvider.
        OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();

        CastOptions options = provider.getCastOptions(app());
        assertEquals("CC1AD845", options.getReceiverApplicationId());
        assertEquals(0.05, options.getVolumeStep(), 1e-6);
        assertTrue(options.getEnableReconnectionService());
        assertTrue(options.getEnableCredentialsData());
        assertFalse(options.getStopOnAppTermination());
        assertFalse(options.getAndroidReceiverStandbyEnabled());
        assertFalse(options.getReceiverApplication());
        assertFalse(options.getDisableDiscovery());
        assertTrue(options.getUnnamedFlag1());
        assertFalse(options.getUnnamedFlag2());
        assertTrue(options.getButtonActions().isEmpty());
        assertTrue(options.getAdditionalNamespaces().isEmpty());
        // assertSame, not assertEquals: the receiver, discovery and launch options must be the
        // shared default instances themselves, not equal copies.
        assertSame(CastOptions.DEFAULT_RECEIVER_OPTIONS, options.getReceiverOptions());
        assertSame(CastOptions.DEFAULT_DISCOVERY_OPTIONS, options.getDiscoveryOptions());
        assertSame(CastOptions.DEFAULT_LAUNCH_OPTIONS, options.getLaunchOptions());
        assertTrue(options.getMediaOptions() != null);
        // A null result means the provider supplies no additional session providers.
        assertNull(provider.getAdditionalSessionProviders(app()));
    }
}
