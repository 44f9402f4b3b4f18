/*
 * Function whose mode byte picks how the input is handled, with each branch using the stored
 * string. Mode 0 builds conference info from a ConferenceEvent's info. Mode 1 logs a warning for a
 * Throwable and returns Unit. Mode 2 attaches loaders to an AccountResult. Any other mode builds
 * conference info from an Interaction's messageId.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

import net.valdedor.model.interaction.Interaction;

public final class ConferenceInfoFunction implements ContactLoader {
    public final String arg;
    public final byte mode;

    /**
     * This constructor always selects mode 2 and keeps only the string.
     */
    public ConferenceInfoFunction(ConferenceInfoSource conferenceInfoSource, String str2) {
        this.mode = (byte)2;
        this.arg = str2;
    }

    public ConferenceInfoFunction(String string, byte mode) {
        this.mode = mode;
        this.arg = string;
    }

    /** Logs that the conference info for arg could not be loaded (the warning of mode 1). */
    public final void onError(Throwable error) {
        Log.w(AppUtils2.TAG, "Unable to load conference info for ".concat(this.arg), error);
    }

    @Override
    public final Object apply(Object p1) {
        String warn;
        String registerReceiverSafe;
        switch (this.mode) {
            case 0: {
                ConferenceEvent updatePresenceForEmptyConversation = (ConferenceEvent)p1;
                return Logger2.createConferenceInfo(updatePresenceForEmptyConversation.info, this.arg);
            }
            case 1:
                java.lang.Throwable throwable = (java.lang.Throwable)p1;
                registerReceiverSafe = this.arg;
                throwable.getClass();
                java.lang.String registerPushListener2 = AppUtils2.TAG;
                warn = "Unable to load conference info for ".concat(registerReceiverSafe);
                registerPushListener2.getClass();
                // The warning is written only when AppLog.logService is set. Otherwise the
                // field name is logged and a NullPointerException is thrown.
                AppLog log = AppLog.logService;
                if (log == null) {
                    Logger2.throwUninitialized("mLogService");
                    throw null;
                }
                Log.w(registerPushListener2, warn, throwable);
                return Unit.INSTANCE;

            case 2:
                AccountResult conferenceInfoSource = (AccountResult)p1;
                registerReceiverSafe = this.arg;
                // Attaches the default loader under the stored string first, then calls
                // attachConferenceInfo. This branch returns null rather than Unit.
                conferenceInfoSource.attach(ConferenceInfoSource.DEFAULT_LOADER, registerReceiverSafe);
                ConferenceInfoSource.attachConferenceInfo(conferenceInfoSource, registerReceiverSafe);
                return null;
            default: {
                Interaction interaction = (Interaction)p1;
                interaction.getClass();
                return Logger2.createConferenceInfo(interaction.messageId, this.arg);
            }
        }
    }
}
