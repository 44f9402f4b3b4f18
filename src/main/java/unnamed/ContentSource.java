/*
 * Marks an object a SourceProvider can hand out as its content source. The first commit calls no
 * member through this type.
 */
package unnamed;

public interface ContentSource {
}
