/*
 * Tests the coroutine pieces around DispatchedContinuation. They use a QueueDispatcher that holds
 * tasks until runAll and a Doubler step that doubles an Integer result and logs each run. The
 * tests cover dispatching a resume, passing a failure through, and wrapping a dispatcher that
 * throws. They also cover nested resumes on an unconfined event loop, DelegatingCompat, lazy start
 * of DocumentLoader and the context-key lookups of Dispatcher.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DispatchedContinuationTest {
    /** Dispatcher that keeps tasks until the test runs them. */
    static final class QueueDispatcher extends Dispatcher {
        final List<Runnable> tasks = new ArrayList<>();
        /**
         * When set, dispatch throws this instead of queueing the runnable.
         */
        RuntimeException failOnDispatch;

        @Override
        public void dispatch(CoroutineContext context, Runnable runnable) {
            if (failOnDispatch != null) throw failOnDispatch;
            tasks.add(runnable);
        }

        void runAll() {
            while (!tasks.isEmpty()) tasks.remove(0).run();
        }
    }

    /** Final receiver of a computation's result. */
    static class Result implements Continuation {
        final Combinator context;
        final List<Object> results = new ArrayList<>();

        Result(Combinator context) { this.context = context; }

        @Override public Combinator getContext() { return context; }

        @Override public void resumeWith(Object result) { results.add(result); }
    }

    /** Suspending step that doubles the number it resumes with, and a lambda form of it. */
    static final class Doubler extends ContinuationImpl3 implements BinaryOperation {
        final List<String> log;

        Doubler(Continuation completion, List<String> log) { super(completion); this.log = log; }

        @Override public Object invokeSuspend(Object result) {
            ResultUtils.throwOnFailure(result);
            log.add("run " + result);
            // Any result other than an Integer gives "done".
            return result instanceof Integer ? (Integer) result * 2 : "done";
        }

        @Override public Continuation create(Continuation completion, Object value) { return new Doubler(completion, log); }

        @Override public Object combine(Object left, Object right) { return null; }
    }

    @Test
    public void resumeRunsOnTheContextsDispatcher() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        Result result = new Result(dispatcher);
        Resumable cont = ArgumentPreconditions.intercepted(new Doubler(result, new ArrayList<>()));
        assertTrue(cont instanceof DispatchedContinuation);
        // The resume with 21 is queued, not run: nothing reaches result until runAll, which then
        // delivers 21 * 2 = 42.
        cont.resumeWith(21);
        assertTrue(result.results.isEmpty());
        assertEquals(1, dispatcher.tasks.size());
        dispatcher.runAll();
        assertEquals(List.of(42), result.results);
    }

    @Test
    public void failureResumesAsFailureAndBrokenDispatcherIsReported() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        Result result = new Result(dispatcher);
        DispatchedContinuation cont = new DispatchedContinuation(dispatcher, new Doubler(result, new ArrayList<>()));
        IllegalStateException boom = new IllegalStateException("boom");
        cont.resumeWith(ResultUtils.failure(boom));
        dispatcher.runAll();
        // throwOnFailure in Doubler rethrows boom, and it reaches the result as a failure value.
        assertSame(boom, FailureChecks.exceptionOrNull(result.results.get(0)));

        Dispatcher broken = new Dispatcher() {
            @Override public boolean isDispatchNeeded(CoroutineContext context) { throw boom; }
        };
        try {
            new DispatchedContinuation(broken, new Doubler(new Result(broken), new ArrayList<>())).resumeWith(1);
            fail();
        } catch (DispatchException e) {
            // An exception from isDispatchNeeded surfaces as a DispatchException wrapping the
            // original.
            assertSame(boom, e.wrapped);
        }
    }

    @Test
    public void unconfinedResumeQueuesNestedResumesOnTheEventLoop() {
        List<String> log = new ArrayList<>();
        Result inner = new Result(Unconfined.INSTANCE);
        DispatchedContinuation nested = new DispatchedContinuation(Unconfined.INSTANCE, new Doubler(inner, log));
        Continuation outerDone = new Result(Unconfined.INSTANCE) {
            @Override public void resumeWith(Object result) {
                nested.resumeWith(5);
                log.add("outer done " + result);
            }
        };
        new DispatchedContinuation(Unconfined.INSTANCE, new Doubler(outerDone, log)).resumeWith(1);
        // Trace: the outer step runs with 1 and logs "run 1", then resumes outerDone with 2. That
        // resumes nested with 5, which is queued on the thread's event loop. So "outer done 2" is
        // logged first, and "run 5" only afterwards, giving 10 to inner.
        assertEquals(List.of("run 1", "outer done 2", "run 5"), log);
        assertEquals(List.of(10), inner.results);
        // The event loop's reference count is back to 0 once the outermost resume returns.
        assertEquals(0L, ThreadLocalEventLoop.current().refCount);
    }

    @Test
    public void scopeCoroutinePassesItsResultToTheWaitingContinuation() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        Result waiting = new Result(dispatcher);
        DelegatingCompat scope = new DelegatingCompat(new Doubler(waiting, new ArrayList<>()), dispatcher);
        scope.resumeWith(4);
        dispatcher.runAll();
        // 4 is dispatched to Doubler, and the waiting Result gets 8 after runAll.
        assertEquals(List.of(8), waiting.results);

        Result direct = new Result(dispatcher);
        RuntimeException boom = new RuntimeException();
        new DelegatingCompat(direct, dispatcher).resumeWith(ResultUtils.failure(boom));
        assertSame(boom, FailureChecks.exceptionOrNull(direct.results.get(0)));
        // A failure given to a plain Result arrives at once without queueing anything.
        assertTrue(dispatcher.tasks.isEmpty());
    }

    @Test
    public void lazyLoaderRunsItsBlockOnStartAndRecordsDispatchFailure() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        List<String> log = new ArrayList<>();
        DocumentLoader loader = new DocumentLoader(dispatcher, new Doubler(null, log));
        // Creating the loader queues nothing; the block waits for start.
        assertTrue(dispatcher.tasks.isEmpty());
        loader.start();
        dispatcher.runAll();
        // The block returns "done", which becomes the loader's state.
        assertEquals("done", loader.state);

        RuntimeException boom = new RuntimeException("no threads");
        dispatcher.failOnDispatch = boom;
        DocumentLoader failing = new DocumentLoader(dispatcher, new Doubler(null, log));
        try {
            failing.start();
            fail();
        } catch (RuntimeException e) {
            assertSame(boom, e);
        }
        // start rethrows the dispatcher's exception and also stores it in state as
        // CompletedExceptionally.
        assertSame(boom, ((CompletedExceptionally) failing.state).exception);
    }

    @Test
    public void dispatcherIsFoundByInterceptorAndPolymorphicKeys() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        assertSame(dispatcher, dispatcher.get(ContextKeys.INTERCEPTOR));
        assertSame(dispatcher, dispatcher.get(Dispatcher.KEY));
        // A polymorphic key whose base key is unrelated to Dispatcher finds nothing.
        assertNull(dispatcher.get(new AbstractKey(new CoroutineContextKey() {}, new SafeCastFunction((byte) 10))));
        assertSame(EmptyCoroutineContext.INSTANCE, dispatcher.minusKey(Dispatcher.KEY));
        assertSame(dispatcher, dispatcher.minusKey(new CoroutineContextKey() {}));
        QueueDispatcher other = new QueueDispatcher();
        // Composing with another dispatcher lets the later one answer for the interceptor key.
        assertSame(other, dispatcher.compose(other).bind(ContextKeys.INTERCEPTOR));
        try {
            // A parallelism of 0 is rejected with IllegalArgumentException.
            dispatcher.limitedParallelism(0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
