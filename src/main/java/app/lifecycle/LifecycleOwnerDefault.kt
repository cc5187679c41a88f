/*
 * Every invocation throws IllegalStateException, reporting that LocalLifecycleOwner is not
 * present.
 */
package app.lifecycle

object LifecycleOwnerDefault : () -> Any {
    override fun invoke(): Any = error("CompositionLocal LocalLifecycleOwner not present")
}
