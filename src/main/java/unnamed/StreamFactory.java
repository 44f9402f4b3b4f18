/*
 * Gives the profile of an account that has none stored: the empty profile.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StreamFactory implements Callable<Object> {
    @Override
    public final Object call() {
        return EmptyResults.EMPTY;
    }
}
