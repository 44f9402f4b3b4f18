/*
 * The full protobuf runtime's extension schema class when that runtime is present, else null.
 */
package unnamed;

public abstract class ExtensionLoader {
    public static final Class loadedClass = load("com.google.protobuf.ExtensionSchemaFull");

    public static Class load(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
