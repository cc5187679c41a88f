package app.taskexecutor;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

public final class SharedTaskExecutor extends TaskExecutor {
    public static volatile SharedTaskExecutor sInstance;
    public final PooledTaskExecutor mDelegate = new PooledTaskExecutor();
    public static final Executor sTaskHook = command -> getInstance().executeOnDiskIO(command);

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

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }
}
