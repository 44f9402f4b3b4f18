/*
 * Runs one of three account operations when called, chosen by kind: fetching file-transfer
 * information, sending a plain-text account message through JamiService, or building a VCard from
 * an id, a display name and a Base64 photo. The three strings are passed through unchanged in the
 * order each operation expects.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import ezvcard.VCard;
import ezvcard.parameter.ImageType;
import ezvcard.property.FormattedName;
import ezvcard.property.Photo;
import ezvcard.property.RawProperty;
import ezvcard.property.Uid;

import java.util.concurrent.Callable;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public final class JamiServiceCallable implements Callable {
    public final byte kind;
    public final String firstArg, secondArg, thirdArg;

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return ByteSwitchFunction.fetchFileTransferInfo(firstArg, secondArg, thirdArg);
            case 1: {
                String logTag = ConversationManager.TAG;
                String logMessage = LogUtils.concatToBuilder("sendAccountTextMessage() running\u2026 ", firstArg, " ", secondArg, " ").append(thirdArg).toString();

                logTag.getClass();
                // Logging needs the log service; when it is unset the call throws instead of
                // sending the message.
                if (AppLog.logService == null) {
                    Logger2.throwUninitialized("mLogService");
                    throw null;
                }
                Log.i(logTag, logMessage);

                StringMap payloads = new StringMap();
                // The message body becomes the single text/plain entry of the payload map.
                payloads.setUnicode("text/plain", thirdArg);
                return JamiService.sendAccountTextMessage(
                        firstArg, secondArg, payloads, 0);
            }
            default: {
                String profileTag = ProfileStorage.TAG;
                // Base64.decode rejects malformed input with IllegalArgumentException, so a bad
                // photo string fails the whole call.
                final byte[] imageData = Base64.decode(thirdArg, Base64.DEFAULT);

                VCard card = new VCard();
                // secondArg becomes the formatted name and firstArg the UID.
                card.setFormattedName(new FormattedName(secondArg));
                card.setUid(new Uid(firstArg));
                if (imageData != null) {
                    Photo photo = new Photo(imageData, ImageType.JPEG);
                    card.addPhoto(photo);
                }
                card.removeProperties(RawProperty.class);
                return card;
            }
        }
    }

    /**
     * The AccountService argument is not stored, and this constructor always selects kind 0.
     */
    public JamiServiceCallable(AccountService challengeHandler, String alias, String argumentHash, String filePath) {
        this.firstArg = alias;
        this.secondArg = argumentHash;
        this.thirdArg = filePath;
        this.kind = 0;
    }

    public JamiServiceCallable(String firstArg, String secondArg, String thirdArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

}
