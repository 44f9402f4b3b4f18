/*
 * The holder handed to Preconditions2's second constructor. The first commit's files brought in so
 * far read no member of it.
 */
package unnamed;

public class ModuleHolder {
}
