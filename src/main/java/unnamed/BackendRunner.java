/*
 * Starts coroutines for the app's code.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BackendRunner {
    private BackendRunner() {
    }

    /**
     * Launches block in scope, as Kotlin's launch: bit 1 of mask leaves out context (the scope's
     * own is used), bit 2 leaves out start (it starts at once).
     */
    public static LaunchedTask launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return new LaunchedTask(BuildersKt.launch(scope, context, start, block));
    }
}
