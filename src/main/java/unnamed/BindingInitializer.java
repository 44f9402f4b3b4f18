/*
 * Makes the value that a ProviderBinding creates lazily, on its first use: a new object that stands
 * for the binding's scope, the same one for every later use of that binding.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BindingInitializer implements Function0<Object> {
    @Override
    public Object invoke() {
        return new Object();
    }
}
