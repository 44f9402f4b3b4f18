/*
 * Text of a lambda object: the function type it implements, as Kotlin renders it (for example
 * "Function1<java.lang.String, kotlin.Unit>").
 */
package unnamed;

public abstract class LambdaRenderer {
    public static String render(Object lambda) {
        java.lang.reflect.Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String text = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
    }
}
