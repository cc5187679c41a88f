package di

import M3.d0_2
import s2.d_2
import s2.p
import s2.r_2
import java.util.concurrent.Executor

// Wraps the executor registered under the qualifier selected by kind into a dispatcher.
class ExecutorDispatcherFactory(@JvmField val kind: Int) : d_2 {
    override fun e(resolver: r_2): Any {
        // Kinds 0 to 2 pick their own qualifier. Every other value, including 3 and negatives,
        // falls back to o2.d_2.
        val qualifier = when (kind) {
            0 -> o2.a_2::class.java
            1 -> o2.c_2::class.java
            2 -> o2.b_2::class.java
            else -> o2.d_2::class.java
        }
        // The cast throws ClassCastException if the value resolved for the qualifier is not an
        // Executor.
        val executor = resolver.c(p(qualifier, Executor::class.java)) as Executor
        return d0_2(executor)
    }

    companion object {
        @JvmField val ioFactory = ExecutorDispatcherFactory(0)
        @JvmField val cpuFactory = ExecutorDispatcherFactory(1)
        @JvmField val ioQualifiedFactory = ExecutorDispatcherFactory(2)
        @JvmField val cpuQualifiedFactory = ExecutorDispatcherFactory(3)
    }
}
