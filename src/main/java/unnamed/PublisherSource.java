/*
 * Makes the Publisher a subscription reads from.
 */
package unnamed;

import org.reactivestreams.Publisher;

public interface PublisherSource {
    Publisher createSource();
}
