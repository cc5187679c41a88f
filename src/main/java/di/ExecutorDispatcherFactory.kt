package di

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

// Wraps the executor registered under the qualifier selected by kind into a dispatcher.
class ExecutorDispatcherFactory(@JvmField val kind: Int) : ComponentFactory<Any> {
    override fun create(resolver: ComponentContainer): Any {
        // Kinds 0 to 2 pick their own qualifier. Every other value, including 3 and negatives,
        // falls back to UiThread.
        val qualifier = when (kind) {
            0 -> com.google.firebase.annotations.concurrent.Background::class.java
            1 -> com.google.firebase.annotations.concurrent.Lightweight::class.java
            2 -> com.google.firebase.annotations.concurrent.Blocking::class.java
            else -> com.google.firebase.annotations.concurrent.UiThread::class.java
        }
        // The cast throws ClassCastException if the value resolved for the qualifier is not an
        // Executor.
        val executor = resolver.get(Qualified.qualified(qualifier, Executor::class.java)) as Executor
        return executor.asCoroutineDispatcher()
    }

    companion object {
        @JvmField val backgroundFactory = ExecutorDispatcherFactory(0)
        @JvmField val lightweightFactory = ExecutorDispatcherFactory(1)
        @JvmField val blockingFactory = ExecutorDispatcherFactory(2)
        @JvmField val uiThreadFactory = ExecutorDispatcherFactory(3)
    }
}
