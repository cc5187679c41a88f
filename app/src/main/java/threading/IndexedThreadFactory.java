package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that numbers its threads; kind 1 is the arch-core disk-IO pool's
 * (arch_disk_io_0, arch_disk_io_1, ...).
 */
public final class IndexedThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger mThreadId = new AtomicInteger(0);

    public IndexedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setName(String.format("arch_disk_io_%d", mThreadId.getAndIncrement()));
        return t;
    }
}
