/*
 * A source of files to read, such as a folder picked by the user.
 */
package unnamed;

public interface FileSource {
}
