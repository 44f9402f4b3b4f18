/*
 * Starts a suspending block written against the project's Continuation as a kotlinx coroutine.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * Launches block in scope, as Kotlin's launch: bit 1 of mask leaves out context (the scope's own
     * is used). The block runs through combine with the scope and a continuation that ends the
     * launched job when the block finishes, so the returned task completes after the block.
     */
    public static LaunchedTask launch(CoroutineScope scope, CoroutineContext context, BinaryOperation block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
        return new LaunchedTask(BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new BlockRunner(block)));
    }

    /** Adapts a combine block to the kotlinx suspend-lambda calling convention. */
    static final class BlockRunner implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        private final BinaryOperation block;

        BlockRunner(BinaryOperation block) {
            this.block = block;
        }

        @Override
        public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> outer) {
            Continuation inner = new Continuation() {
                @Override
                public Combinator getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                    // A project failure is handed on as a kotlin Result failure.
                    outer.resumeWith(result instanceof FailureHolder ? kotlin.ResultKt.createFailure(((FailureHolder) result).exception) : result);
                }
            };
            return block.combine(scope, inner);
        }
    }
}
