package app.executor;

import android.os.Process;

import com.google.android.datatransport.runtime.logging.Logging;

/**
 * Runs the wrapped task in one of three modes chosen by the int field.
 */
public final class PriorityRunnable implements Runnable {
    public final int name;
    public final Runnable priority;

    public PriorityRunnable(Runnable runnable, int nameStub) {
        this.name = nameStub;
        this.priority = runnable;
    }

    public final void run() {
        int priorityInt = this.name;
        switch (priorityInt) {
            // Mode 0 sets the default thread priority, 0, before running.
            case 0:
                Process.setThreadPriority(0);
                Runnable runnable2 = this.priority;
                runnable2.run();
                return;
            // Mode 1 logs exceptions instead of letting them end the thread; errors still
            // propagate.
            case 1:
                try {
                    Runnable runnable3 = this.priority;
                    runnable3.run();
                } catch (Exception e) {
                    Logging.e("Executor", "Background execution failure.", e);
                }
                return;
            default:
                Runnable runnable4 = this.priority;
                runnable4.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Only mode 2 reports the wrapped task's text.
        if (this.name != 2) {
            return super.toString();
        }
        String runnable = this.priority.toString();
        return runnable;
    }
}
