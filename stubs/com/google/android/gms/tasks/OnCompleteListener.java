// Stand-in for Play services' OnCompleteListener: told once when a task (cr3) completes.
package com.google.android.gms.tasks;

import unnamed.cr3;

public interface OnCompleteListener {
    void onComplete(cr3 task);
}
