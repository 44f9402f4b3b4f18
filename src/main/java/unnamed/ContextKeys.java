/*
 * Keys of the context elements the coroutine machinery looks up itself.
 */
package unnamed;

public abstract class ContextKeys {
    /** Key of the continuation interceptor, the dispatcher a coroutine resumes on. */
    public static final CoroutineContextKey INTERCEPTOR = new CoroutineContextKey() {
        @Override
        public String toString() {
            return "ContinuationInterceptor";
        }
    };
}
