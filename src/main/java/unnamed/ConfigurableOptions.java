/*
 * An abstract ExecutorFactory subtype that adds only the constant NO_FLAGS, set to 0.
 */
package unnamed;

public abstract class ConfigurableOptions extends ExecutorFactory {
	public static final int NO_FLAGS;

	static  {
		NO_FLAGS = 0;
	}
}
