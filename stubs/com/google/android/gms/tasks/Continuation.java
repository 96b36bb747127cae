// Stand-in for Play services' Continuation as continueWithTask uses it: maps a completed task to the next task.
package com.google.android.gms.tasks;

import unnamed.cr3;

public interface Continuation {
    cr3 then(cr3 task) throws Exception;
}
