/*
 * Tests ComponentBuilder2 and ComponentDefinition. A builder rejects a dependency on an interface
 * it provides and keeps its earlier dependencies. build returns null until a factory is set; after
 * that it returns a definition whose dependency set ignores later changes to the builder.
 * createComponent wraps an instance in a factory that returns it, for every interface given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a component graph is built under: what a component provides, needs and is made by. */
@RunWith(RobolectricTestRunner.class)
public class ComponentGraphTest {

    @Test
    public void componentCannotDependOnWhatItProvides() {
        ComponentBuilder2 builder = new ComponentBuilder2(Executor.class, Runnable.class);
        builder.addDependency(new Dependency(QualifiedKey.of(String.class), 1, 0));
        try {
            // Runnable is one of the builder's provided interfaces, so depending on it throws
            // IllegalArgumentException.
            builder.addDependency(new Dependency(QualifiedKey.of(Runnable.class), 1, 0));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(Collections.singleton(new Dependency(QualifiedKey.of(String.class), 1, 0)), builder.dependencies);
    }

    @Test
    public void builtDefinitionKeepsItsOwnCopyAndNeedsAFactory() {
        ComponentBuilder2 builder = new ComponentBuilder2(QualifiedKey.of(Executor.class));
        // No factory is set yet, so build returns null.
        assertNull(builder.build());
        builder.factory = new ConstantValueProvider("instance", (byte) 0);
        ComponentDefinition definition = builder.build();
        // Added after build, this dependency must not appear in the definition built earlier.
        builder.addDependency(new Dependency(QualifiedKey.of(String.class), 2, 0));
        assertTrue(definition.dependencies.isEmpty());
        assertEquals("instance", definition.factory.create(null));
    }

    @Test
    public void componentForAnInstanceProvidesEachInterface() {
        Object instance = new Object();
        ComponentDefinition definition = ComponentDefinition.createComponent(instance, Executor.class, Runnable.class);
        assertSame(instance, definition.factory.create(null));
        assertEquals(2, definition.interfaces.size());
        assertTrue(definition.interfaces.contains(QualifiedKey.of(Runnable.class)));
        try {
            // A single null interface makes createComponent throw NullPointerException with the
            // message Null interface.
            ComponentDefinition.createComponent(instance, Executor.class, (Class) null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Null interface", expected.getMessage());
        }
    }
}
