/*
 * Bundles many unrelated callback interfaces into one class whose constructor `type` picks the
 * branch in `getBooleanFlag` and `createInstance`, while most other overrides are no-ops or return
 * fixed values. The real work is in three methods: `parseSettings` turns a settings JSON object
 * into `AppSettings` with defaults for missing keys, `collapseRepeatedFrames` shortens stack
 * traces with long repeated cycles, and `getFirebaseInstallationId` awaits two token-source tasks
 * independently. No mutable state is shared between methods, apart from the companion `instance`
 * field.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONObject

class CrashlyticsCore(
    @JvmField val type: Int,
) : Logging, FlagSource, Clock, ExtractorOutput, ReportWriter, PriorityProvider, SettingsParser, FetcherFactory, ParserFactory, SenderFactory, ListenerHost, LoggerHost, ValueLoader {

    /**
     * The `context` argument is dropped, and only `type` is kept.
     */
    constructor(context: Context, type: Int) : this(type)

    override fun getPriority(config: Format): Int = 1

    override fun createFetcher(registry: Registry): Fetcher {
        return FetcherAdapter(registry.get(Uri::class.java, AssetFileDescriptor::class.java), 0)
    }

    /**
     * `type` 28 reads `useCameraX`, and any other value reads `useEnhancedTaskSource`; both
     * branches call `supplier.get()` before reading.
     */
    override fun getBooleanFlag(): Any {
        return when (type) {
            28 -> {
                FlagInitializer.supplier.get()
                BooleanFlags.useCameraX.read() as Boolean
            }
            else -> {
                FlagInitializer.supplier.get()
                BooleanFlags.useEnhancedTaskSource.read() as Boolean
            }
        }
    }

    /**
     * `clazz` is ignored; `type` 1 yields a `ReportSender` with reporting enabled, and every other
     * `type` yields a `DefaultSender`.
     */
    override fun createInstance(clazz: Class<*>): Sender {
        return when (type) {
            1 -> ReportSender(isReportingEnabled = true)
            else -> DefaultSender()
        }
    }

    override fun reset() {}

    override fun flush() {}

    override fun getVersion(): String? = null

    override fun parseSettings(crashlytics: CrashlyticsCore, json: JSONObject): AppSettings {
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600).toLong()
        val onDemandUploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // When "session" is absent, an empty `JSONObject` is queried, so the default of 8 applies.
        val sessionData = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            SessionLimits(maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events", 8))
        } else {
            SessionLimits(maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8))
        }

        // "features" is required: `getJSONObject` throws `JSONException` if it is missing, unlike
        // the optional keys above.
        val featuresJson = json.getJSONObject("features")
        val features = FeatureFlags(
            collectReports = featuresJson.optBoolean("collect_reports", true),
            collectAnrs = featuresJson.optBoolean("collect_anrs", false),
            collectBuildIds = featuresJson.optBoolean("collect_build_ids", false),
        )

        // Without "expires_at", expiry is derived from `cache_duration` in seconds; for example,
        // the default 3600 gives now plus 3,600,000 ms, one hour ahead.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            System.currentTimeMillis() + cacheDuration * 1000
        }

        return AppSettings(
            expiresAtMillis = expiresAt,
            sessionData = sessionData,
            features = features,
            onDemandRate = onDemandUploadRate,
            onDemandBackoffBase = onDemandBackoffBase,
            onDemandBackoffStepDuration = onDemandBackoffStepDuration,
        )
    }

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /**
     * Yields null instead of throwing when SHA-256 is unavailable, after passing the exception to
     * `ExceptionHandler`.
     */
    override fun createDigest(): Any? {
        return try {
            DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            ExceptionHandler.handle(e)
            null
        }
    }

    override fun recordEvent(name: String, timestamp: Long) {
    }

    /**
     * Each fetch is guarded separately, so a failure in one, including a failed cast of
     * `tokenSource`, is logged and leaves only that value as an empty string. The result is built
     * with the id first and the token second.
     */
    suspend fun getFirebaseInstallationId(tokenSource: AuthTokenSource): InstallationIdResult {
        var firebaseToken = ""
        try {
            val authTokenProvider = tokenSource as AuthTokenProvider
            firebaseToken = (TaskAwaiter.await(authTokenProvider.fetchAuthToken()) as TokenResult).value
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
        }
        var firebaseInstallationId = ""
        try {
            val authTokenProvider = tokenSource as AuthTokenProvider
            firebaseInstallationId = TaskAwaiter.await(authTokenProvider.fetchInstallationId()) as String
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
        }

        return InstallationIdResult(firebaseInstallationId, firebaseToken)
    }

    override fun createParser(config: Format): ParsedSubtitle {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    /**
     * Failures are only logged; null is returned whether or not the task succeeded.
     */
    override fun handleSettingsResult(task: Task): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    override fun createTrackOutput(trackId: Int, trackType: Int): TrackOutput = NullTrackOutput()

    override fun supportsFormat(format: Format): Boolean = false

    override fun setListener(listener: Listener) {
        // no op
    }

    /**
     * Collapses repeated sequences of frames in a stack trace.
     *
     * <p> Of each run of consecutive repeats, at most ten occurrences are kept. This balances showing
     * enough of the stacktrace against the amount of data sent.
     */
    override fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen, so a revisit marks a candidate
        // cycle starting there.
        val lastInstanceMap = HashMap<StackTraceElement, Int>()

        val filteredTrace = arrayOfNulls<StackTraceElement>(elements.size)
        var currentDest = 0

        var numRepeats = 1
        var i = 0
        while (i < elements.size) {
            val current = elements[i]

            // A frame seen before starts a candidate cycle whose length is the distance back to
            // its last sighting.
            val lastInstance = lastInstanceMap[current]

            if (lastInstance != null) {
                val repeatLength = i - lastInstance
                // Keeps the comparison below from reading past the end of `elements`.
                val notOverflowing = i + repeatLength <= elements.size

                var match = notOverflowing
                if (notOverflowing) {
                    for (j in 0..<repeatLength) {
                        if (elements[lastInstance + j] != elements[i + j]) {
                            match = false
                            break
                        }
                    }

                    if (match) {
                        val repeatedLength = i - lastInstance
                        // `numRepeats` starts at 1, so at most nine repeats are copied after the
                        // first occurrence. For example, one frame repeated 15 times gives an
                        // output of 10 frames.
                        if (numRepeats < 10) {
                            System.arraycopy(
                                elements,
                                i,
                                filteredTrace,
                                currentDest,
                                repeatedLength,
                            )
                            currentDest += repeatedLength
                            numRepeats++
                        }
                        // Only the cycle's first frame has its last index moved forward; the
                        // skipped frames keep their older indices.
                        lastInstanceMap[current] = i
                        i += repeatedLength
                        continue
                    }
                }
            }

            // A non-matching frame ends any run, so the repeat count restarts.
            filteredTrace[currentDest++] = elements[i]
            numRepeats = 1
            lastInstanceMap[current] = i++
        }

        val result = arrayOfNulls<StackTraceElement>(currentDest)
        System.arraycopy(filteredTrace, 0, result, 0, currentDest)

        // When nothing was dropped, the input array itself is returned instead of the copy.
        return if (currentDest < elements.size) {
            result as Array<StackTraceElement>
        } else {
            elements
        }
    }

    /**
     * `bundle` is never read; the method only writes a debug log when that level is enabled.
     */
    override fun logAnalyticsEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        @JvmField
        var instance: CrashlyticsCore? = null
    }
}
