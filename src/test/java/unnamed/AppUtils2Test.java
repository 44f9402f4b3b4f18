/*
 * Builds small component graphs and passes them to AppUtils2.validateDependencyGraph, which either
 * returns or throws. component() gives each definition one provided key, a set of needed
 * dependencies and a set flag, and the edges come from those dependencies. A duplicate single
 * provider throws IllegalArgumentException naming the type, and a cycle throws
 * DependencyCycleException naming the components in it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.Executor;

import org.junit.Test;

/** Checking a component graph: one provider per single value, and no dependency cycles. */
public class AppUtils2Test {

    /**
     * isSet 1 marks a set provider and 0 a single-value provider, as the tests below use it; each
     * component provides only the given class.
     */
    private static ComponentDefinition component(Class provides, int isSet, Dependency... needs) {
        return new ComponentDefinition(null, new HashSet(Collections.singleton(QualifiedKey.of(provides))),
                new HashSet(Arrays.asList(needs)), 0, isSet, new ConstantValueProvider(provides.getName(), (byte) 0), new HashSet());
    }

    /**
     * kind and injection pass through unchanged; the tests use kind 1 for a single dependency,
     * kind 2 for a set dependency, injection 0 for direct, and 1 or 2 for provider or deferred.
     */
    private static Dependency needs(Class type, int kind, int injection) {
        return new Dependency(QualifiedKey.of(type), kind, injection);
    }

    private static ArrayList graph(ComponentDefinition... components) {
        return new ArrayList(Arrays.asList(components));
    }

    @Test
    public void duplicateProvidersAndCyclesAreRejected() {
        ComponentDefinition executor = component(Executor.class, 0, needs(String.class, 1, 0));
        ComponentDefinition string = component(String.class, 0);
        // Executor needs String and exactly one String provider exists: no duplicate and no cycle,
        // so nothing is thrown.
        AppUtils2.validateDependencyGraph(graph(executor, string));
        try {
            // A second single String provider; the message uses the class's full name.
            AppUtils2.validateDependencyGraph(graph(executor, string, component(String.class, 0)));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Multiple components provide java.lang.String.", expected.getMessage());
        }
        ComponentDefinition cyclic = component(String.class, 0, needs(Executor.class, 1, 0));
        try {
            // Executor needs String and this String needs Executor: a two-node cycle whose message
            // contains both components' toString.
            AppUtils2.validateDependencyGraph(graph(executor, cyclic));
            fail();
        } catch (DependencyCycleException expected) {
            assertTrue(expected.getMessage().contains(executor.toString()));
            assertTrue(expected.getMessage().contains(cyclic.toString()));
        }
    }

    // Set providers may be many; a set dependency reaches all of them, and so can close a cycle.
    @Test
    public void setProvidersMayBeManyAndSetDependenciesReachThemAll() {
        ComponentDefinition first = component(String.class, 1);
        ComponentDefinition second = component(String.class, 1, needs(Executor.class, 1, 0));
        ComponentDefinition single = component(String.class, 0);
        // Two set providers plus one single provider of String pass, so set providers are not
        // counted against the single one.
        AppUtils2.validateDependencyGraph(graph(first, second, single));
        try {
            // Executor's set dependency reaches both String set providers, and the second needs
            // Executor, closing Executor -> second -> Executor.
            AppUtils2.validateDependencyGraph(graph(first, second, component(Executor.class, 0, needs(String.class, 2, 0))));
            fail();
        } catch (DependencyCycleException expected) {
        }
    }

    // Only direct injections are edges: a cycle through a provider or deferred injection is allowed.
    @Test
    public void providerAndDeferredInjectionsBreakCycles() {
        for (int injection : new int[]{1, 2}) {
            // With injection 0 on both sides this pair is the cycle from the first test; the
            // non-direct Executor -> String edge is what lets it pass.
            AppUtils2.validateDependencyGraph(graph(component(Executor.class, 0, needs(String.class, 1, injection)),
                    component(String.class, 0, needs(Executor.class, 1, 0))));
        }
    }
}
