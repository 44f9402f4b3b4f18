/*
 * Invocation handler behind a dynamic java.util.function.Consumer proxy: accept casts its argument
 * to valueType and hands it to callback; equals, hashCode and toString answer for the proxy itself.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ConsumerInvocationHandler implements InvocationHandler {
    public final KClass valueType;
    public final Function1 callback;

    public ConsumerInvocationHandler(KClass valueType, Function1 callback) {
        this.valueType = valueType;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        final String name = method.getName();
        final int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            // A value of another type fails here with ClassCastException instead of reaching the
            // callback.
            this.callback.invoke(JvmClassMappingKt.getJavaClass(this.valueType).cast(args[0]));
            return null;
        }
        if (name.equals("equals") && count == 1) {
            return proxy == args[0];
        }
        if (name.equals("hashCode") && count == 0) {
            return this.callback.hashCode();
        }
        if (name.equals("toString") && count == 0) {
            return this.callback.toString();
        }
        throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + java.util.Arrays.toString(args));
    }
}
