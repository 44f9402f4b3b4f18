/*
 * The protobuf schema runtime; DEFAULT is the one instance the message sources are used with.
 */
package unnamed;

public final class SchemaRuntime {
    public static final SchemaRuntime DEFAULT = new SchemaRuntime();
}
