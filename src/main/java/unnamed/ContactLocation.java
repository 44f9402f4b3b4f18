/*
 * A position a contact shared: latitude and longitude, the time the contact took it (timestamp,
 * in milliseconds) and the time it was received here.
 */
package unnamed;

import java.util.Date;

public final class ContactLocation {
    public final double latitude;
    public final double longitude;
    public final long timestamp;
    public final Date receivedDate;

    public ContactLocation(double latitude, double longitude, long timestamp, Date receivedDate) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.receivedDate = receivedDate;
    }
}
