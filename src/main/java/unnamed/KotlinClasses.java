/*
 * Kotlin's reflection factory, which renders lambdas and class references.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

public abstract class KotlinClasses {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
