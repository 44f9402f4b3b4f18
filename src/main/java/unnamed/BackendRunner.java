/*
 * Starts coroutines for the app's code, and holds the shared do-nothing action and the error
 * consumer that logs errors no subscriber handles.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BackendRunner {
    /** Error consumer for subscriptions that handle no error themselves: it logs the error. */
    public static final ErrorConsumer errorHandler = ErrorConsumer.INSTANCE;
    /** The same logging, as the error consumer of a stream's subscribe. */
    public static final Consumer3 ON_ERROR = error -> ErrorConsumer.INSTANCE.accept((Throwable) error);
    /** A completion action that does nothing. */
    public static final RunnableAction emptyAction = () -> {
    };

    private BackendRunner() {
    }

    /** The QR code dialog for the account address uri (see QrShareDialog.newInstance). */
    public static QrShareDialog newInstance(int pages, Integer startPage, ContactAccount uri) {
        return QrShareDialog.newInstance(pages, startPage, uri);
    }

    /**
     * The intent that opens the collaborative document documentId, named documentName, of the
     * conversation path in CollabEditorActivity.
     */
    public static android.content.Intent editorIntent(android.content.Context context, ConversationPath path, String documentId, String documentName) {
        return new android.content.Intent(context, cx.ring.client.CollabEditorActivity.class)
                .putExtra(IntentParser.KEY_ACCOUNT_ID, path.accountId)
                .putExtra(IntentParser.KEY_CONVERSATION_URI, path.conversationUri.getUri())
                .putExtra("cx.ring.collab.DOCUMENT_ID", documentId)
                .putExtra("cx.ring.collab.DOCUMENT_NAME", documentName);
    }

    /**
     * Launches block in scope, as Kotlin's launch: bit 1 of mask leaves out context (the scope's
     * own is used), bit 2 leaves out start (it starts at once).
     */
    public static LaunchedTask launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return new LaunchedTask(BuildersKt.launch(scope, context, start, block));
    }

    /** For blocking work (files, database, daemon calls): RxJava's io scheduler. */
    public static final io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();

    /** Where blocking callers get their results delivered: the io scheduler. */
    public static final io.reactivex.Scheduler scheduler = ioScheduler;

    /** For work that must run one task at a time, in order: RxJava's single scheduler. */
    public static final SingleScheduler singleScheduler = new SingleScheduler();

    /** The coroutine dispatcher for CPU-bound work. */
    public static final DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;

    /** What a WebView gets for a request the app does not serve: 404 with no body. */
    public static android.webkit.WebResourceResponse emptyResponse() {
        return new android.webkit.WebResourceResponse("text/plain", "utf-8", 404, "Not Found", java.util.Collections.emptyMap(), new java.io.ByteArrayInputStream(new byte[0]));
    }

    /**
     * The emoji metadata table of an OpenType font: the font's "meta" table is looked up, and in
     * it the data map tagged "Emji" (or the older "emji"), a FlatBuffers table the reader is put
     * on. A font without either is an IOException.
     */
    public static TableReader readMetadata(java.nio.ByteBuffer font) throws java.io.IOException {
        java.nio.ByteBuffer buffer = font.duplicate().order(java.nio.ByteOrder.BIG_ENDIAN);
        int start = buffer.position();
        buffer.position(start + 4);
        int numTables = buffer.getShort() & 0xffff;
        buffer.position(buffer.position() + 6);
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = buffer.getInt();
            buffer.getInt();
            long offset = buffer.getInt() & 0xffffffffL;
            buffer.getInt();
            if (tag == 0x6D657461) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            buffer.position(start + (int) metaOffset + 12);
            long count = buffer.getInt() & 0xffffffffL;
            for (long i = 0; i < count; i++) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 0xffffffffL;
                buffer.getInt();
                if (tag == 0x456D6A69 || tag == 0x656D6A69) {
                    java.nio.ByteBuffer data = font.duplicate().order(java.nio.ByteOrder.LITTLE_ENDIAN);
                    int position = start + (int) (metaOffset + dataOffset);
                    TableReader reader = new TableReader();
                    reader.buffer = data;
                    reader.position = data.getInt(position) + position;
                    reader.vtablePosition = reader.position - data.getInt(reader.position);
                    reader.vtableSize = data.getShort(reader.vtablePosition);
                    return reader;
                }
            }
        }
        throw new java.io.IOException("Cannot read metadata.");
    }
}
