/*
 * An error value that wraps one UseCaseHandle. Equality, hash and text all come only from that
 * handle, so two instances wrapping equal handles behave as the same key.
 */
package unnamed;

public final class UnsupportedUseCase implements UseCaseError {
	public final UseCaseHandle unsupportedUseCase;

	public UnsupportedUseCase(UseCaseHandle unsupportedUseCase) {
		this.unsupportedUseCase = unsupportedUseCase;
	}

	@Override
	public final boolean equals(Object object) {
		if(this != object) {
			if(object instanceof UnsupportedUseCase) {
				UnsupportedUseCase other = (UnsupportedUseCase) object;
				// Comparison delegates to the handle's own equals. Like hashCode, it requires the
				// handle to be non-null.
				if(this.unsupportedUseCase.equals(other.unsupportedUseCase)) {
					return true;
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		return this.unsupportedUseCase.hashCode();
	}

	@Override
	public final String toString() {
		return "UnsupportedUseCase(unsupportedUseCase=" + this.unsupportedUseCase + ")";
	}
}
