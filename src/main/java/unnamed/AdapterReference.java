/*
 * A model item holding a ComponentPresenter. A null adapter is stored first and then sent to
 * ArgumentChecks.fail.
 */
package unnamed;

public class AdapterReference extends AbstractModelItem {
	public final ComponentPresenter adapter;

	public AdapterReference(ManagerContext context, ComponentPresenter objectAdapter) {
		super(context);
		this.adapter = objectAdapter;
		if(objectAdapter == null) {
			ArgumentChecks.fail("ObjectAdapter cannot be null");
			throw null;
		}
	}
}
