/*
 * Creates threads through the platform default factory. Each thread gets the same fixed name, and
 * its task is wrapped in a PriorityRunnable with 0, which resets the thread priority to 0 before
 * running the task.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name) {
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapped = new PriorityRunnable(r, 0);
        Thread t = defaultFactory.newThread(wrapped);
        t.setName(threadName);
        return t;
    }
}
