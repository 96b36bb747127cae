// Stand-in for Play services' OnCompleteListener: told once when a task (CompletableTask) completes.
package com.google.android.gms.tasks;

import unnamed.CompletableTask;

public interface OnCompleteListener {
    void onComplete(CompletableTask task);
}
