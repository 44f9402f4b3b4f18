/*
 * Ignores the holder and returns the constant given at construction. Because the switch has only a
 * default branch, kind never changes the result.
 */
package unnamed;

public final class ConstantValueProvider implements ComponentProvider {
	public final byte kind;
	public final Object value;

	public ConstantValueProvider(Object constant, byte type) {

		kind = type;
		value = constant;

	}

	@Override
	public final Object create(DependencyHolder holder) {
		switch (this.kind) {
		default:
			return this.value;
		}
	}
}
