/*
 * A task that is run for its result (often UnitResult.a); the account service's task queue runs it as
 * the Callable it is.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable<Object> {
    @Override
    Object call();
}
