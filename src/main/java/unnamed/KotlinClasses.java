/*
 * Kotlin's reflection factory, which renders lambdas and class references.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

public abstract class KotlinClasses {
    public static final ReflectionFactory factory = new ReflectionFactory();

    // The Kotlin class object of a Java class.
    public static kotlin.reflect.KClass classOf(Class type) {
        return factory.getOrCreateKotlinClass(type);
    }
}
