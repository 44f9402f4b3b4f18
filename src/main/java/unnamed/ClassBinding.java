/*
 * Immutable triple that ties a key class and a value class to the TypeAdapter used for them, with
 * no logic of its own.
 */
package unnamed;

public final class ClassBinding
{
	public final Class keyClass;
	public final Class valueClass;
	public final TypeAdapter adapter;

	public ClassBinding(Class kClass, Class vClass, TypeAdapter adapter)
	{
		this.keyClass = kClass;
		this.valueClass = vClass;
		this.adapter = adapter;
	}
}
