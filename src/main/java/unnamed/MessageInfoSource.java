/*
 * Supplies the schema information of generated protobuf message classes. The first commit calls
 * no member through this type.
 */
package unnamed;

public interface MessageInfoSource {
}
