/*
 * A task that is run for its result (often xn4.a); the account service's task queue runs it as
 * the Callable it is.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface vr1 extends Callable<Object> {
    @Override
    Object call();
}
