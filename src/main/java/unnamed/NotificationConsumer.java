/*
 * Posts a Notification received as a stream value through the location-sharing service's
 * NotificationManager under one fixed id, so each new value replaces the notification shown
 * before. The kind byte selects a switch branch, and both branches do the same work.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

import cx.ring.service.LocationSharingService;

public final class NotificationConsumer implements Consumer3
{
	public final byte kind;
	public final LocationSharingService service;

	public NotificationConsumer(LocationSharingService location, byte kind)
	{
		this.kind = kind;
		this.service = location;
	}

	@Override
	public final void accept(Object value)
	{
		byte currentKind = kind;
		LocationSharingService locationService = service;
		switch (currentKind)
		{
		case 0:
		{
			final Notification n = (Notification) value;
			n.getClass();
			final NotificationManager nm = locationService.mNotificationManager;
			// A manager that is still null is reported under the field's name, then throw null
			// raises a NullPointerException, so nothing is posted.
			if (nm == null)
			{
				Logger2.fail("mNotificationManager");
				throw null;
			}
			nm.notify(931801, n);
			break;
		}
		default:
		{
			final Notification n2 = (Notification) value;
			n2.getClass();
			final NotificationManager nm2 = locationService.mNotificationManager;
			if (nm2 == null)
			{
				Logger2.fail("mNotificationManager");
				throw null;
			}
			nm2.notify(931801, n2);
		}
		}
	}
}
