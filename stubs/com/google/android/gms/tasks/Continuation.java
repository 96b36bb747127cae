// Stand-in for Play services' Continuation as continueWithTask uses it: maps a completed task to the next task.
package com.google.android.gms.tasks;

import unnamed.CompletableTask;

public interface Continuation {
    CompletableTask then(CompletableTask task) throws Exception;
}
