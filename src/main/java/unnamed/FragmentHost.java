/*
 * An injected screen built on ComponentFragment: on first attach it gets the app's AccountService
 * (dependency) from its fragment component.
 */
package unnamed;

public abstract class FragmentHost<T extends FragmentBinding, V> extends ComponentFragment<T, V> {
    public AccountService dependency;
}
