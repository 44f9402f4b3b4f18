/*
 * Property reference reading a TaskRecord's closeAfter field; CLOSE_AFTER is the shared instance,
 * and get casts its receiver to TaskRecord.
 */
package unnamed;

public final class CloseAfterProperty extends PropertyReference
{
	public static final CloseAfterProperty CLOSE_AFTER = new CloseAfterProperty(TaskRecord.class, "closeAfter", "getCloseAfter()Z");

	@Override
	public final Object get(Object receiver)
	{
		return ((TaskRecord) receiver).closeAfter;
	}

	public CloseAfterProperty(Class<? extends Object> owner, String name, String signature)
	{
		super(owner, name, signature);
	}
}
