// Stand-in for Firebase Storage (an outside file store): keeps the bytes in a folder on this device.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/** An upload; the bytes are on disk by the time the task is handed out. */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    /** The state of a finished upload; the app only waits for it. */
    public static class TaskSnapshot {
        TaskSnapshot() {}
    }
}
