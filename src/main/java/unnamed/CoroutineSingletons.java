/*
 * Markers of the coroutine machinery. COROUTINE_SUSPENDED, returned by a suspending call, means the
 * call has not finished and will resume its continuation later; it is Kotlin's own marker.
 */
package unnamed;

public abstract class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
