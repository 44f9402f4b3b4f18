/*
 * Exercises Preconditions2 in two roles. As a component factory, it builds a TransportFactory from
 * a dependency container's Context, both as FACTORY_A on a ComponentBuilder2 and as an instance
 * made with mode 24. As a helper, it throws an IllegalArgumentException whose message joins a
 * prefix with two numbers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Preconditions2 as the factory of a component in the graph, and its message-building throws. */
@RunWith(RobolectricTestRunner.class)
public class Preconditions2Test {

    /**
     * Only Context lookups get an answer, the Robolectric application; every other lookup returns
     * null, so a passing test shows the factory needs nothing else from the container.
     */
    private static final DependencyHolder CONTAINER = new DependencyHolder() {
        @Override
        public Object get(Class type) {
            return type == Context.class ? RuntimeEnvironment.getApplication() : null;
        }

        @Override
        public Object getQualified(QualifiedKey key) {
            return null;
        }

        @Override
        public Provider getProvider(Class type) {
            return null;
        }

        @Override
        public Set setOf(QualifiedKey key) {
            return null;
        }
    };

    @Test
    public void componentFactoryMakesTransportFactoryFromContainerContext() {
        ComponentBuilder2 builder = new ComponentBuilder2(TransportFactory.class);
        builder.factory = Preconditions2.FACTORY_A;
        // build carries the factory set on the builder into the component, so create here runs
        // FACTORY_A.
        assertTrue(builder.build().factory.create(CONTAINER) instanceof TransportFactory);
        assertTrue(new Preconditions2((byte) 24).create(CONTAINER) instanceof TransportFactory);
    }

    @Test
    public void indexedMessageJoinsActionIndexAndSize() {
        try {
            // Traced: prefix "Bad size " with 2 and 3 gives "Bad size 2x3", that is the prefix,
            // the first number, "x", then the second number.
            Preconditions2.throwIndexedIllegalArgument(2, 3, "Bad size ");
            // Reached only if nothing was thrown, which turns that case into a failure.
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Bad size 2x3", expected.getMessage());
        }
    }
}
