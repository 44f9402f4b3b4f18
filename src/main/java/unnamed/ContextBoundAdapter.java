/*
 * Passes the given FragmentHostState straight to BaseFragmentHolder, adding no behavior.
 */
package unnamed;

public final class ContextBoundAdapter extends BaseFragmentHolder {
    public ContextBoundAdapter(FragmentHostState state) {
        super(state);
    }
}
