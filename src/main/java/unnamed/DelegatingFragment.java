/*
 * Abstract DispatchBase subclass that keeps one fixed delegate of the same base type.
 */
package unnamed;

/**
 * Base class holding a delegate of its own supertype.
 */
public abstract class DelegatingFragment extends DispatchBase {

	public final DispatchBase delegate;

	public DelegatingFragment(DispatchBase delegate) {
		this.delegate = delegate;
	}
}
