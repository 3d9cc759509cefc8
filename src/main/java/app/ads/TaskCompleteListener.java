/*
 * Shared completion listener for a Play services Task that ignores failures.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public static final TaskCompleteListener INSTANCE = new TaskCompleteListener();

    public TaskCompleteListener() {
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The result is read and discarded; getResult() does not throw here because the task
            // succeeded.
            task.getResult();
        }
    }
}
