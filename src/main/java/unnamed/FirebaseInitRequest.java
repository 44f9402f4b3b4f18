/*
 * Runs one of three actions on the stored receiver, chosen by kind, and always returns UnitResult.a.
 */
package unnamed;

import android.app.Dialog;

import cx.ring.application.ApplicationHolder;
import cx.ring.application.JamiApplicationFirebase;

public final class FirebaseInitRequest extends FirebaseRequestBase implements ValueSupplier {
    public final byte kind;

    public FirebaseInitRequest(int id, Object obj, Class ownerClass, String name, String desc, int methodType, byte kind) {
        super(id, obj, ownerClass, name, desc, methodType);
        this.kind = kind;
    }

    @Override
    public final Object getItem() {
        byte kind = this.kind;
        Object unit = UnitResult.a;
        Object obj = this.receiver;
        switch (kind) {
            case 0: {
                JamiApplicationFirebase owner = (JamiApplicationFirebase) ((ApplicationHolder)obj);
                // Kind 0 treats the receiver as the Firebase application and schedules
                // initialization with 5000 only if it reports itself uninitialized; an app that is
                // already initialized is left alone.
                if (!JamiApplicationFirebase.isInitialized()) {
                    owner.scheduleInitialization(5000L);
                }
                return unit;
            }
            case 1: {
                ((Dialog)obj).dismiss();
                return unit;
            }
        }
        ((Dialog)obj).dismiss();
        return unit;
    }
}
