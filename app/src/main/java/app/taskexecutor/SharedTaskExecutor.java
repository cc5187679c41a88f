package app.taskexecutor;

import executor.TaskExecutorBase;

import tasks.TaskHook;

public final class SharedTaskExecutor extends TaskExecutorBase {
    public static volatile SharedTaskExecutor sInstance;
    public final PooledTaskExecutor mDelegate = new PooledTaskExecutor();
    public static final TaskHook sTaskHook = new TaskHook(1);

    /**
     * Double-checked locking: volatile makes other threads see a fully built instance, and the
     * second check keeps two threads from each creating one.
     */
    public static SharedTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (SharedTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new SharedTaskExecutor();
            }
        }
        return sInstance;
    }
}
