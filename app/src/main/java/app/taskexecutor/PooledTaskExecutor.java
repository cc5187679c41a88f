package app.taskexecutor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threading.IndexedThreadFactory;

public final class PooledTaskExecutor extends TaskExecutor {
    /**
     * At most four pool threads ever run tasks; any further work waits in the pool's queue.
     */
    public final ExecutorService mThreadPool = Executors.newFixedThreadPool(4, new IndexedThreadFactory(1));
    public final Object mLock = new Object();
    public volatile Handler mHandler;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        // Below API 28 the async Handler constructor is hidden, so it is reached by reflection
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mThreadPool.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        if (mHandler == null) {
            synchronized (mLock) {
                if (mHandler == null) {
                    mHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
