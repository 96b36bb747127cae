/*
 * Packs several unrelated callbacks into one class: MIME checks and metadata decoder creation, a
 * scaled value parser, executor-backed dispatcher factories, a remote-call step that completes a
 * task, and a lookup of processes sharing the app's uid. The int kind given at construction only
 * matters to parse() and create(), where it chooses the branch; the other methods ignore it. The
 * static constants are shared ready-made instances for kinds 1 to 29, with no constant for 10.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.icy.IcyDecoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** A factory for {@link MetadataDecoder} instances. */
public final class MetadataDecoderKind implements Supplier , ComponentFactory , ValueParser , DecoderFactory , RemoteCall {

    public static final MetadataDecoderKind KIND_1;
    public static final MetadataDecoderKind KIND_2;
    public static final MetadataDecoderKind KIND_3;
    public static final MetadataDecoderKind KIND_4;
    public static final MetadataDecoderKind KIND_5;
    public static final MetadataDecoderKind KIND_6;
    public static final MetadataDecoderKind KIND_7;
    public static final MetadataDecoderKind KIND_8;
    public static final MetadataDecoderKind KIND_9;
    public static final MetadataDecoderKind KIND_11;
    public static final MetadataDecoderKind KIND_12;
    public static final MetadataDecoderKind KIND_13;
    public static final MetadataDecoderKind KIND_14;
    public static final MetadataDecoderKind KIND_15;
    public static final MetadataDecoderKind KIND_16;
    public static final MetadataDecoderKind KIND_17;
    public static final MetadataDecoderKind KIND_18;
    public static final MetadataDecoderKind KIND_19;
    public static final MetadataDecoderKind KIND_20;
    public static final MetadataDecoderKind KIND_21;
    public static final MetadataDecoderKind KIND_22;
    public static final MetadataDecoderKind KIND_23;
    public static final MetadataDecoderKind KIND_24;
    public static final MetadataDecoderKind KIND_25;
    public static final MetadataDecoderKind KIND_26;
    public static final MetadataDecoderKind KIND_27;
    public static final MetadataDecoderKind KIND_28;
    public static final MetadataDecoderKind KIND_29;

    static {
        KIND_1 = new MetadataDecoderKind(1);
        KIND_2 = new MetadataDecoderKind(2);
        KIND_3 = new MetadataDecoderKind(3);
        KIND_4 = new MetadataDecoderKind(4);
        KIND_5 = new MetadataDecoderKind(5);
        KIND_6 = new MetadataDecoderKind(6);
        KIND_7 = new MetadataDecoderKind(7);
        KIND_8 = new MetadataDecoderKind(8);
        KIND_9 = new MetadataDecoderKind(9);
        KIND_11 = new MetadataDecoderKind(11);
        KIND_12 = new MetadataDecoderKind(12);
        KIND_13 = new MetadataDecoderKind(13);
        KIND_14 = new MetadataDecoderKind(14);
        KIND_15 = new MetadataDecoderKind(15);
        KIND_16 = new MetadataDecoderKind(16);
        KIND_17 = new MetadataDecoderKind(17);
        KIND_18 = new MetadataDecoderKind(18);
        KIND_19 = new MetadataDecoderKind(19);
        KIND_20 = new MetadataDecoderKind(20);
        KIND_21 = new MetadataDecoderKind(21);
        KIND_22 = new MetadataDecoderKind(22);
        KIND_23 = new MetadataDecoderKind(23);
        KIND_24 = new MetadataDecoderKind(24);
        KIND_25 = new MetadataDecoderKind(25);
        KIND_26 = new MetadataDecoderKind(26);
        KIND_27 = new MetadataDecoderKind(27);
        KIND_28 = new MetadataDecoderKind(28);
        KIND_29 = new MetadataDecoderKind(29);
    }

    /**
     * Branch selector: parse() treats 6 and 7 specially and create() treats 4 specially; every
     * other value takes the default branch.
     */
    public final int kind;

    public MetadataDecoderKind(int kind) {
        this.kind = kind;
    }

    /**
     * Returns whether there is a {@link MetadataDecoder} available for {@link
     * Format#mimeType} of {@code format}.
     *
     * @param format The format whose metadata is to be decoded.
     */
    public boolean isMetadataMime(Format format) {
        // A null mimeType gives false, because each check calls equals on the string literal
        // rather than on the field.
        String metadataMimeType = format.mimeType;
        return "application/id3".equals(metadataMimeType)
                || "application/x-emsg".equals(metadataMimeType)
                || "application/x-scte35".equals(metadataMimeType)
                || "application/x-icy".equals(metadataMimeType)
                || "application/vnd.dvb.ait".equals(metadataMimeType);
    }

    /**
     * Creates a new {@link MetadataDecoder} instance for {@code format}. Does not perform metadata
     * decoding; callers should check MIME type by {@link #isMetadataMime(Format)} of {@code format}
     * before invoke this method. Returns null if there is no available decoder for {@link
     * Format#mimeType} of {@code format}.
     *
     * @param format The format whose metadata is to be decoded.
     */
    public MetadataDecoder createDecoder(Format format) {
        String mimeType = format.mimeType;
        // The guard is needed because switching on a null String throws NullPointerException.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    // The emsg and DVB AIT types both get an EmsgDecoder, differing only in the
                    // constructor argument.
                    return new EmsgDecoder(1);
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new EmsgDecoder(0);
                default:
                    break;
            }
        }
        // Null and unlisted types are reported through ThrowHelpers.throwIllegalArgument before null is returned.
        ThrowHelpers.throwIllegalArgument(Strings.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    @Override
    public Object get() {
        // Every call throws, so this instance never supplies a value.
        throw new IllegalStateException();
    }

    @Override
    public void accept(Object instance, Object signal) {
        // The casts throw ClassCastException if the arguments are not an ApiClient and a
        // TaskCompletionSource. The task completes with null only after call() returns.
        BaseGmsClient self = (ApiClient) instance;
        TaskCompletionSource completer = (TaskCompletionSource) signal;
        ((RemoteServiceCall) self.getService()).call();
        completer.setResult(null);
    }

    @Override
    public Object parse(ComponentRequest request, float scale) {
        // Kind 6 returns the raw product and kind 7 rounds it to the nearest whole number, so a
        // read of 1.3 at scale 2 gives 2.6 for kind 6 and 3 for kind 7; all other kinds delegate
        // to readScaled.
        switch (kind) {
            case 6:
                return ValueMath.readValue(request) * scale;
            case 7:
                return Math.round(ValueMath.readValue(request) * scale);
            default:
                return ValueMath.readScaled(request, scale);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 4 looks up the Executor keyed with BlockingExecutor; every other kind uses the one
        // keyed with BackgroundExecutor. In both branches requireNonNull turns a missing executor
        // into a NullPointerException before the dispatcher is built.
        switch (kind) {
            default:
                Object object = container.get(new ComponentKey(BackgroundExecutor.class, Executor.class));
                Objects.requireNonNull(object);
                return new ExecutorCoroutineDispatcher((Executor) object);

            case 4:
                Object object1 = container.get(new ComponentKey(BlockingExecutor.class, Executor.class));
                Objects.requireNonNull(object1);
                return new ExecutorCoroutineDispatcher((Executor) object1);
        }
    }

    /**
     * Lists the running processes that share this app's uid, marking which one carries the app's
     * own process name.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;

        Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing or unexpected system service becomes null, which leads to an empty result
        // instead of an exception.
        ActivityManager manager = (service instanceof ActivityManager) ? (ActivityManager) service : null;

        List<ActivityManager.RunningAppProcessInfo> running = manager != null ? manager.getRunningAppProcesses() : null;

        // A null process list is replaced by an empty list, and null entries inside it are dropped
        // before filtering.
        List<ActivityManager.RunningAppProcessInfo> mapped = CollectionsKt.filterNotNull((Iterable) (running != null ? running : EmptyList.INSTANCE));

        List<ActivityManager.RunningAppProcessInfo> filtered = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo info : mapped) {
            // Only processes with the same uid as this app are kept; all others are skipped.
            if (info.uid == uid) {
                filtered.add(info);
            }
        }

        ArrayList result = new ArrayList<>(Iterables.sizeHint(filtered));
        for (ActivityManager.RunningAppProcessInfo info : filtered) {
            String infoProcessName = info.processName;
            // One entry with a null process name ends the whole call: the helper is invoked and
            // null is returned instead of a partial list.
            if (infoProcessName == null) {
                ThrowHelpers.throwNullPointer("Null processName");
                return null;
            }
            // The last flag is true only for an exact name match, so with an app process name of
            // "app", a process named "app" is flagged and "app:remote" is not.
            ProcessDetails processInfo = new ProcessDetails(
                    info.pid,
                    info.importance,
                    infoProcessName,
                    Intrinsics.areEqual(info.processName, processName)
            );
            result.add(processInfo);
        }
        return result;
    }
}
