// Stand-ins for Crashlytics' settings model (Settings, SessionData, FeatureFlagData) and its JSON transform.
package unnamed

import org.json.JSONObject

interface SettingsParser {
    fun parseSettings(crashlytics: CrashlyticsCore, json: JSONObject): AppSettings
}

class SessionLimits(val maxCustomExceptionEvents: Int)

class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)

class AppSettings(
    val expiresAtMillis: Long,
    val sessionData: SessionLimits,
    val features: FeatureFlags,
    val onDemandRate: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDuration: Int,
)
