/*
 * Suspend-lambda-style edit that sets or removes one preference key in a MutablePreferences and
 * passes the result to DataStoreEditor.applyEdit. invoke builds a fresh copy through create, the
 * only place prefs is set, and runs its body at once.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PreferenceEditAction extends ContinuationImpl implements Function2 {
    public final PreferenceKey key;
    public final Object value;
    public Object prefs;
    public final DataStoreEditor store;

    public PreferenceEditAction(Object value, PreferenceKey key, DataStoreEditor dataManager, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
        this.store = dataManager;
    }

    @Override
    public final Object invoke(Object prefs, Object continuation) {
        PreferenceEditAction action = (PreferenceEditAction) create((Continuation) continuation, (MutablePreferences) prefs);
        action.invokeSuspend(Unit.INSTANCE);
        // invoke returns Unit even when the body returned null.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object prefs) {
        PreferenceEditAction action = new PreferenceEditAction(this.value, this.key, this.store, continuation);
        action.prefs = prefs;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        Object newValue = this.value;
        PreferenceKey key = this.key;
        // A non-null value is stored. A null value removes the key, except that frozen preferences
        // produce an error report and a null result, and applyEdit is skipped.
        if (newValue != null) {
            mutablePreferences.put(key, newValue);
        } else {
            if (mutablePreferences.frozen.get()) {
                ErrorReporter.reportError("Do mutate preferences once returned to DataStore.");
                return null;
            }
            mutablePreferences.preferencesMap.remove(key);
        }
        DataStoreEditor.applyEdit(store, mutablePreferences);
        return Unit.INSTANCE;
    }
}
