/*
 * Runs one of eleven background jobs chosen by typeCode, and each job casts firstArg and secondArg
 * to its own input types. The jobs are: account lookup, password key bytes, conversation building,
 * image reading, listing collaborative documents, resolving an interaction's contact, saving a
 * camera picture, delivering a Firebase messaging intent, loading smartlist rows and reading a
 * stored vCard. The two constructors store their arguments in different slots, so callers must
 * pick the one that matches the job's argument order. Checked I/O, SQL and size exceptions
 * propagate to whoever runs the Callable.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import cx.ring.client.CollabEditorActivity;
import cx.ring.tv.camera.CustomCameraActivity;

import ezvcard.VCard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.daemon.VectMap;
import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public final class TaskRunner implements Callable {
    public final byte typeCode;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * key becomes firstArg and source becomes secondArg, the reverse of their parameter order.
     */
    public TaskRunner(Object source, Object key, byte typeCode) {
        this.typeCode = typeCode;
        this.secondArg = source;
        this.firstArg = key;
    }

    /**
     * Here the String source becomes firstArg and key becomes secondArg.
     */
    public TaskRunner(byte typeCode, Object key, String source) {
        this.typeCode = typeCode;
        this.firstArg = source;
        this.secondArg = key;
    }

    @Override
    public final Object call() throws IOException, SQLException, FileTooLargeException {
        switch (this.typeCode) {
            case 0:
                String contactUri = (String) this.firstArg;
                DeviceAccount deviceAccount = ((AccountService) this.secondArg).getAccount(contactUri);
                // getClass() turns a missing account into a NullPointerException instead of a null
                // result.
                deviceAccount.getClass();
                return deviceAccount;

            case 1:
                String accountId = (String) this.firstArg;
                String body = (String) this.secondArg;
                // The key string is encoded with the platform default charset, since getBytes() is
                // given no charset.
                String key = JamiService.getPasswordKey(accountId, body);
                return key.getBytes();

            case 2:
                Context context = (Context) this.firstArg;
                return ((ConversationBuilder) this.secondArg).build(context);

            case 3:
                ConversationPath conversationData = (ConversationPath) this.secondArg;
                Context ctx = (Context) this.firstArg;
                ConversationBuilder builder = new ConversationBuilder();
                builder.setConversation(conversationData);
                // Unlike case 2, which builds from a builder it is given, this case makes a new
                // builder from a ConversationReference and sets enabled.
                builder.enabled = true;
                return builder.build(ctx);

            case 4:
                Object result = null;
                CollabEditorActivity editor = (CollabEditorActivity) this.secondArg;
                Uri imageUri = (Uri) this.firstArg;
                String tag = CollabEditorActivity.TAG;
                ContentResolver resolver = editor.getContentResolver();
                // openInputStream can return null; that path logs "unreadable image" and returns
                // null instead of throwing.
                InputStream fileInput = resolver.openInputStream(imageUri);
                if (fileInput != null) {
                    byte[] bytes;
                    try {
                        bytes = kotlin.io.ByteStreamsKt.readBytes(fileInput);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            AppUtils2.closeWithSuppressed(fileInput, e);
                        }
                    }

                    fileInput.close();
                    // The file is fully read before the size check, and anything over 16777216
                    // bytes throws FileTooLargeException.
                    if (bytes.length > 16777216) {
                        throw new FileTooLargeException();
                    } else {
                        // Only the image bounds are decoded.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        int width;
                        // BitmapFactory reports -1 when it cannot decode the bytes, so both sizes
                        // are clamped to 0 and an undecodable image yields 0 by 0 ImageData.
                        if (options.outWidth < 0) {
                            width = 0;
                        } else {
                            width = options.outWidth;
                        }

                        int height = 0;
                        if (options.outHeight >= 0) {
                            height = options.outHeight;
                        }

                        return new ImageData(bytes, width, height);
                    }
                } else {
                    ErrorLogger2.error("unreadable image");
                    return result;
                }

            case 5:
                String accountIds = (String) this.firstArg;
                ContactAccount account = (ContactAccount) this.secondArg;
                // The finally block always calls delete() on the returned map, even if parsing
                // throws, and entries that parseStoredMessage maps to null are skipped.
                VectMap mapVector = JamiService.getCollaborativeDocuments(accountIds, account.getRawId());

                Object collected;
                try {
                    mapVector.getClass();
                    ArrayList documents = new ArrayList();
                    Iterator iter = mapVector.iterator();
                    while (iter.hasNext()) {
                        StringMap map = (StringMap) iter.next();
                        map.getClass();
                        CollaborativeDocument doc = AppUtils.parseStoredMessage(map);
                        if (doc != null) {
                            documents.add(doc);
                        }
                    }

                    collected = documents;
                } finally {
                    mapVector.delete();
                }

                return collected;

            case 6:
                Interaction interaction = (Interaction) this.secondArg;
                DeviceAccount self = (DeviceAccount) this.firstArg;
                Object contactAccount = null;
                // With no conversation object, the contact is looked up by a "swarm:" URI built
                // from conversationId, which must be non-null. Otherwise the participant is
                // normalised and looked up, and a null participant gives a null result.
                if (interaction.getConversation() == null) {
                    contactAccount = self.getContact(new ContactAccount("swarm:", Objects.requireNonNull(interaction.conversationId)));
                } else {
                    ConversationHistory convo = interaction.getConversation();
                    convo.getClass();
                    String toStr = convo.getParticipant();

                    if (toStr != null) {
                        Pattern uriPattern = ContactAccount.URI_PATTERN;
                        ContactAccount uriObj = new ContactAccount(null, toStr);
                        contactAccount = self.getContact(uriObj);
                    }
                }

                return contactAccount;

            case 7:
                CustomCameraActivity cameraActivity = (CustomCameraActivity) this.secondArg;
                byte[] data = (byte[]) this.firstArg;
                CameraPreviewCleanup cleanup = cameraActivity.previewCleanup;
                // Any pending preview cleanup is released before the picture is written to a new
                // image file.
                if (cleanup != null) {
                    cleanup.release();
                }

                File file = FileUtils.createImageFile(cameraActivity);

                FileOutputStream stream = new FileOutputStream(file);

                // Same close-and-rethrow pattern as the image read: the stream is closed with the
                // error on failure, or after the block on success.
                try {
                    stream.write(data);
                    stream.flush();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        AppUtils2.closeWithSuppressed(stream, e);
                    }
                }

                stream.close();
                String path = FileShare.AUTHORITY;
                // The caller gets a content URI for the written file, not the File itself.
                return FileShare.getUriForFile(cameraActivity, file, null, 12);

            case 8:
                // Queues the intent on the shared TaggedWorker, then starts the app's messaging
                // service and maps the outcome to a code. The codes are -1 when started, 404 when
                // no service matched, 401 on SecurityException and 402 when a background start is
                // refused.
                Intent intent = (Intent) this.firstArg;
                Context appContext = (Context) this.secondArg;
                TaggedWorker librarian = TaggedWorker.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }

                // The original intent only goes into the queue; the service is started with a
                // fresh intent carrying just the messaging action and this package.
                ArrayDeque queue = (ArrayDeque) librarian.quaternary;
                queue.offer(intent);
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(appContext.getPackageName());
                // Resolve the messaging service class once and cache its name.
                String cls = null;
                resolve:
                {
                    // Locking on the TaggedWorker stops concurrent calls from resolving at once; a
                    // failed resolution caches nothing, so the next call tries again.
                    synchronized (librarian) {
                        String cached = (String) librarian.primary;
                        if (cached != null) {
                            cls = cached;
                        } else {
                            ResolveInfo resolved = appContext.getPackageManager().resolveService(serviceIntent, 0);
                            if (resolved != null) {
                                ServiceInfo info = resolved.serviceInfo;
                                if (info != null) {
                                    if (appContext.getPackageName().equals(info.packageName) && info.name != null) {
                                        // A leading dot marks a name relative to the package:
                                        // ".Msg" in package "a.b" becomes "a.b.Msg".
                                        if (info.name.startsWith(".")) {
                                            cls = appContext.getPackageName() + info.name;
                                            librarian.primary = cls;
                                        } else {
                                            cls = info.name;
                                            librarian.primary = cls;
                                        }
                                        break resolve;
                                    }

                                    Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                            + info.packageName + "/" + info.name);
                                    break resolve;
                                }
                            }
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }

                // With no class name found, the intent stays package-only and the system picks the
                // matching service.
                if (cls != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(cls));
                    }

                    serviceIntent.setClassName(appContext.getPackageName(), cls);
                }

                int resultCode;
                try {
                    ComponentName component;
                    // With the wake lock permission the start goes through startWakefulService;
                    // without it a plain startService is used and may be delayed.
                    if (librarian.hasWakeLockPermission(appContext)) {
                        component = AppUtils.startWakefulService(appContext, serviceIntent);
                    } else {
                        component = appContext.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }

                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        resultCode = 404;
                    } else {
                        resultCode = -1;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    resultCode = 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    resultCode = 402;
                }
                return resultCode;

            case 9:
                String accountId1 = (String) this.firstArg;
                AppDatabase db = (AppDatabase) this.secondArg;
                ViewBinder.info("c22", "Loading smartlist {" + accountId1 + "}");
                Dao dao = db.getInteractionDao(accountId1);
                // Groups interactions by conversation, taking MAX(timestamp) per group, then joins
                // each group to its conversations row, so the result has one row per conversation
                // for the smartlist, mapped by SmartlistRowMapper.
                String query = "SELECT * FROM (SELECT DISTINCT id, author, conversation, MAX(timestamp), body, type, status, daemon_id, is_read, extra_data from interactions GROUP BY interactions.conversation) as final\nJOIN conversations\nWHERE conversations.id = final.conversation\nGROUP BY final.conversation\n";
                GenericRawResults rawResults = dao.queryRaw(query, new SmartlistRowMapper());
                return rawResults.getResults();

            default:
                // Any typeCode above 9 reads profile.vcf from a folder named after username under
                // contextPath. mkdir's result is ignored, so an existing folder is fine, and a
                // null vCard throws NullPointerException through getClass().
                File contextPath = (File) this.secondArg;
                String username = (String) this.firstArg;
                String folderName = ProfileStorage.FOLDER_NAME;
                username.getClass();
                File profileDir = new File(contextPath, username);
                profileDir.mkdir();
                String path_ = profileDir.getAbsolutePath();
                File vcardFile = new File(path_, "profile.vcf");
                VCard vCard = ProfileStorage.readVCard(vcardFile);
                vCard.getClass();
                return vCard;
        }
    }
}
