/*
 * An immutable event record that pairs a ClientEventExtension payload with product data. Priority is always
 * EventPriority.DEFAULT, and code and event context are always null, so these appear only as fixed
 * values in toString and hashCode.
 */
package unnamed;

public final class LoggedEvent {

	public final ClientEventExtension payload;
	public final ProductData productData;

	public LoggedEvent(ClientEventExtension payload, ProductData productData) {
		this.payload = payload;
		this.productData = productData;
	}

	@Override
	public final boolean equals(Object object) {
		if(object != this) {
			if(object instanceof LoggedEvent) {
				LoggedEvent other = (LoggedEvent) object;
				// Payloads are compared by reference while productData uses equals. The priority
				// check compares DEFAULT with itself, so it never decides the result.
				if(this.payload == other.payload) {
					EventPriority priority = EventPriority.DEFAULT;
					if(priority.equals(priority) && this.productData.equals(other.productData)) {
						return true;
					}
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Each step multiplies the running value by 0xF4243 and XORs in the next field's hash:
		// payload, then the fixed priority, then productData. Both fields must be non-null.
		return (((0xF4243 * 0xF4243 ^ this.payload.hashCode()) * 0xF4243 ^ EventPriority.DEFAULT.hashCode()) * 0xF4243 ^ this.productData.hashCode()) * 0xF4243;
	}

	@Override
	public final String toString() {
		return "Event{code=null, payload=" + this.payload + ", priority=" + EventPriority.DEFAULT + ", productData=" + this.productData + ", eventContext=null}";
	}
}
