/*
 * A checked exception whose detail message, when one is given, must be non-empty.
 */
package unnamed;

public final class EmptyDetailException extends Exception {
	public EmptyDetailException() {}

	public EmptyDetailException(String s) {
		super(ArgumentPreconditions.checkNotEmpty(s, "Detail message must not be empty"));
	}
}
