/*
 * Firebase members that the library keeps private, reached reflectively: the registrar's
 * cleaning of a value for a library version entry, and the messaging service's end of the work
 * on one delivered intent.
 */
package unnamed;

import android.content.Intent;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.lang.reflect.Method;

public final class FirebaseInternals {
    private FirebaseInternals() {
    }

    /** FirebaseCommonRegistrar.safeValue: the value made fit for a version entry. */
    public static String safeValue(String value) {
        try {
            Method safeValue = FirebaseCommonRegistrar.class.getDeclaredMethod("safeValue", String.class);
            safeValue.setAccessible(true);
            return (String) safeValue.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** EnhancedIntentService.finishTask: the work on intent is over; the service may stop. */
    public static void finishTask(FirebaseMessagingService service, Intent intent) {
        LibraryFields.call(service, "finishTask", Intent.class, intent);
    }
}
