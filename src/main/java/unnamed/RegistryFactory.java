/*
 * The full protobuf runtime's extension registry class, whose static getEmptyRegistry gives its
 * empty registry; null when that runtime is absent.
 */
package unnamed;

public abstract class RegistryFactory {
    public static final Class factoryClass = ExtensionLoader.load("com.google.protobuf.ExtensionRegistry");
}
