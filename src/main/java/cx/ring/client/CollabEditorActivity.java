/*
 * Hosts a collaborative document editor that runs as a web page inside a WebView, for one document
 * named by the conversation path and document id in the launching intent. onCreate must run first:
 * it sets binding, path and documentId, and most other methods throw when any of these is still
 * unset. Java calls into the page with runJs and callJsWithCallback, and the page calls back
 * through the object registered with addJavascriptInterface. Changes pushed into debouncer are
 * throttled and passed to a callback, and applyUpdate submits base64-encoded document updates to
 * CollaborationService. The font, size and alignment fields are drawn onto the toolbar by
 * updateToolbar, and the page's export output is written to the cache and shared by shareExport.
 */
package cx.ring.client;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import cx.ring.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import cx.ring.application.ApplicationHolder;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import unnamed.EditorBinding;
import unnamed.MulticastSubject;
import unnamed.FormatChoiceListener;
import unnamed.ComponentHolder;
import unnamed.PopupMenuHelper;
import unnamed.SharedFunctions;
import unnamed.JsResultCallback;
import unnamed.AlignmentOption;
import unnamed.AlertDialogBuilder;
import unnamed.DirectoryFilter;
import unnamed.ActivityComponentManager;
import unnamed.ConversationPath;
import unnamed.DisposableSubscription;
import unnamed.ModeDispatchTask;
import unnamed.EditorBridge;
import unnamed.TabSelectedListener;
import unnamed.FontFamilyOption;
import unnamed.CollaborationService;
import unnamed.DisposableBag;
import unnamed.LogUtils;
import unnamed.ActionDispatcher;
import unnamed.ExportFormat;
import unnamed.ViewModelFactoryHelper;
import unnamed.ViewBinder;
import unnamed.SubjectObservable;
import unnamed.StringUtils;
import unnamed.ContactBinding;
import unnamed.CollabActionHandler;
import unnamed.ThrowingCallbacks;
import unnamed.LifecycleCallback;
import unnamed.EditorCallback;
import unnamed.Scheduler2;
import unnamed.FileShare;
import unnamed.DeviceSchedulers;
import unnamed.BaseActivity;
import unnamed.UrlUtils;
import unnamed.ErrorHandlers;
import unnamed.CallbackDispatcher2;
import unnamed.PopupMenuBuilder;
import unnamed.CollabWebViewClient;
import unnamed.UiSchedulers;
import unnamed.PerformanceMedia;
import unnamed.PriorityRunner;
import unnamed.Disposable2;
import unnamed.Exceptions;
import unnamed.AppLog;
import unnamed.CollectionUtils;
import unnamed.CompletionOnlySource;
import unnamed.PopupMenuWrapper;
import unnamed.EditorChromeClient;
import unnamed.AccountService;
import unnamed.Preconditions2;
import unnamed.ViewModelFactory;
import unnamed.ErrorLogger;
import unnamed.ObserverWrapper;
import unnamed.ErrorLogger2;
import unnamed.ExportRequest;
import unnamed.MapUtils;
import unnamed.ValueSupplier;
import unnamed.Editor;
import unnamed.ClickAction;
import unnamed.ContactAccount;
import unnamed.ClickListenerAdapter;
import unnamed.DocumentCloseRequest;
import unnamed.FileUtils;
import unnamed.ContactLoader;
import unnamed.NavigationClickListener;
import unnamed.ArrayUtils;
import unnamed.IntentParser;
import unnamed.ResultCallback2;
import unnamed.Logger2;
import unnamed.RenameListener;

public final class CollabEditorActivity extends BaseActivity implements ComponentHolder {
    public static final String TAG = LogUtils.getTag(CollabEditorActivity.class);

    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000); shareExport deletes cached exports
     * last modified before now minus this age.
     */
    public static final int EXPORT_MAX_AGE_MS = 60 * 60 * 1000;

    /**
     * Maps the three editor asset file names to the content types they are served with.
     */
    public static final Map ASSET_MIME_TYPES = MapUtils.mapOf(new ContactBinding("editor.html", "text/html"), new ContactBinding("editor.js", "text/javascript"), new ContactBinding("editor.css", "text/css"));

    /**
     * Four string resource ids, filled in the static block; updateToolbar indexes this list with
     * fontSizeIndex, clamped into its range.
     */
    public static final ArrayList FONT_SIZE_LABEL_IDS;

    public static final float[] FONT_SIZE_SCALES = new float[]{1.0F, 1.75F, 1.4F, 1.2F};

    /**
     * Fourteen point sizes in ascending order, from 8 to 72.
     */
    public static final int[] FONT_SIZES = new int[]{8, 9, 10, 11, 12, 14, 16, 18, 20, 24, 28, 36, 48, 72};

    /**
     * The first entry, with an empty value, is the default alignment: updateToolbar falls back to
     * it when alignment matches no entry.
     */
    public static final List ALIGNMENTS = CollectionUtils.listOf(new AlignmentOption[]{new AlignmentOption("", R.string.collab_align_left, R.drawable.collab_align_left), new AlignmentOption("center", R.string.collab_align_center, R.drawable.collab_align_center),
            new AlignmentOption("right", R.string.collab_align_right, R.drawable.collab_align_right), new AlignmentOption("justify", R.string.collab_align_justify, R.drawable.collab_align_justify)});

    /**
     * Lowercase scheme names: http, https and mailto.
     */
    public static final Set ALLOWED_LINK_SCHEMES = ArrayUtils.setOf(new String[]{"http", "https", "mailto"});

    /**
     * Each entry carries an id, a label resource and a file extension. The export dialog shows
     * these labels after one extra first item, so dialog position n + 1 holds entry n.
     */
    public static final List EXPORT_FORMATS = CollectionUtils.listOf(new ExportFormat[]{new ExportFormat("html", R.string.collab_export_html, "html"), new ExportFormat("md", R.string.collab_export_markdown, "md"),
            new ExportFormat("txt", R.string.collab_export_text, "txt")});

    /**
     * Keyed by ExportFormat.extension; shareExport uses text/plain for any extension missing here.
     */
    public static final Map EXPORT_MIME_TYPES = MapUtils.mapOf(new ContactBinding("html", "text/html"), new ContactBinding("md", "text/markdown"), new ContactBinding("txt", "text/plain"));

    public static final int[] PARTICIPANT_COLORS = new int[]{15022389, 2001125, 4431943, 16485376, 9315498, 44225, 16011550};

    static {
        // Copied into a boxed list so updateToolbar can read each id with get(index).
        int[] labelIds = {R.string.collab_normal_text, R.string.collab_heading_1, R.string.collab_heading_2, R.string.collab_heading_3};
        ArrayList list = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            list.add(Integer.valueOf(labelIds[i]));
        }
        FONT_SIZE_LABEL_IDS = list;
    }

    /**
     * Set in onCreate only when the intent carries a non-empty id; every later read throws while
     * it is null.
     */
    public String documentId;

    /**
     * Conversation path from the intent; supplies the account id and conversation URI for every
     * request sent to CollaborationService.
     */
    public ConversationPath path;

    /**
     * An empty name counts as untitled: updateTitle and buildExportFileName then fall back to a
     * string resource.
     */
    public String documentName = "";

    /**
     * Read only in onDestroy: when true, a close request for the document is submitted before the
     * WebView is destroyed.
     */
    public boolean dirty;

    /**
     * Controls whether onPrepareOptionsMenu shows the rename item.
     */
    public boolean canRename;

    public final ArrayList pendingItems = new ArrayList();

    // Editor changes, consumed at most every 200 ms
    public final MulticastSubject debouncer = new MulticastSubject();

    public final HashMap pendingRequests = new HashMap();

    public boolean ready;

    /**
     * Participant strings; updateSubtitle counts them after normalizing, so entries that normalize
     * to the same string count once.
     */
    public final HashSet participants = new HashSet();

    /**
     * Index into FONT_SIZE_LABEL_IDS; updateToolbar clamps out-of-range values instead of failing.
     */
    public int fontSizeIndex;

    /**
     * Values of 0 or below mean "not set": updateToolbar then shows defaultFontSize instead.
     */
    public double fontSize;

    public int defaultFontSize;

    /**
     * Captured from fontFamilyButton in onCreate before the first updateToolbar call, which may
     * replace the button's typeface; used when no family matches.
     */
    public Typeface defaultTypeface;

    /**
     * Starts as an empty list, so until it is replaced every non-empty fontFamily shows the
     * unknown-family label.
     */
    public List fontFamilies = java.util.Collections.emptyList();
    /**
     * An empty string selects the default family; updateToolbar looks up a matching
     * FontFamilyOption by exact equality.
     */
    public String fontFamily = "";
    public String alignment = "";
    public String lastFontFamily = "";
    /**
     * Family name to Typeface, filled lazily by updateToolbar so Typeface.create runs once per
     * family.
     */
    public final HashMap typefaceCache = new HashMap();
    public EditorBinding binding;
    public CollaborationService collaborationService;
    /**
     * Monitor for the double-checked creation of delegate in componentManager.
     */
    public final Object lock = new Object();
    /**
     * Volatile so that a delegate assigned inside the synchronized block is seen fully built by
     * threads that read it without the lock.
     */
    public volatile ActivityComponentManager delegate;
    public boolean started = false;

    public final DisposableBag disposables = new DisposableBag((byte) 0);
    public AccountService activityHelper;
    public final ActivityResultLauncher viewModel;

    /**
     * Both registrations happen in the constructor, before onCreate, and the returned object is
     * kept in the final viewModel field.
     */
    public CollabEditorActivity() {
        addOnContextAvailableListener(new LifecycleCallback(this, (byte) 3));
        viewModel = registerForActivityResult(new ActivityResultContracts.GetContent(), new TabSelectedListener(this, (byte) 12));
    }

    /**
     * super.onCreate runs before the component manager attaches; onCreate calls this first, before
     * it reads the intent or inflates views.
     */
    public final void attachSession(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().attach();
    }

    /**
     * Mirror of attachSession: the platform teardown runs first, then the component manager
     * detaches. onDestroy calls it on both of its paths.
     */
    public final void detachSession() {
        super.onDestroy();
        componentManager().detach();
    }

    /**
     * Double-checked locking: the unlocked null test avoids taking lock once the delegate exists,
     * and the second test inside the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (delegate == null) {
            synchronized (lock) {
                if (delegate == null) {
                    delegate = new ActivityComponentManager(this);
                }
            }
        }
        return delegate;
    }

    // Guesses an image MIME type from the leading magic bytes
    public static String detectImageMimeType(byte[] data) {
        // Each test checks the length before reading any index, so an empty or short array falls
        // through to the generic type with no index error. The checks are strict: a JPEG match
        // needs at least 4 bytes and a WebP match at least 13.
        if (data.length > 3 && data[0] == -1 && data[1] == -40) {
            return "image/jpeg";
        }
        if (data.length > 8 && data[0] == -119 && data[1] == 80) {
            return "image/png";
        }
        // WebP is recognized from bytes 0 and 8 only; GIF is tested after it, from bytes 0 and 1.
        if (data.length > 12 && data[0] == 82 && data[8] == 87) {
            return "image/webp";
        }
        if (data.length > 6 && data[0] == 71 && data[1] == 73) {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    // Quotes a string as a JavaScript string literal
    public static String jsString(String value) {
        // The arguments of runJs and callJsWithCallback are pasted into script source, so text
        // values must be turned into quoted, escaped literals first; a name holding a quote or
        // backslash then stays a single string literal.
        return JSONObject.quote(value);
    }

    /**
     * Selected buttons are fully opaque and unselected ones are dimmed to 0.55 alpha, so state
     * shows even without a selector drawable.
     */
    public static final void setToggleState(ImageButton button, boolean selected) {
        button.setSelected(selected);
        button.setAlpha(selected ? 1.0F : 0.55F);
    }

    /**
     * Each argument must already be a script literal (from jsString, a number, or JSON text),
     * because the joined arguments are placed as-is inside a call on the editor object on window.
     * The result of the evaluation is discarded.
     */
    public final void runJs(String method, String... args) {
        String filtered = ArrayUtils.joinToString(args, new DirectoryFilter((byte) 6), 30);
        EditorBinding binding = this.binding;
        if (binding == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        binding.editorWebView.evaluateJavascript(LogUtils.concatToBuilder("window.JamiEditor.", method, "(", filtered, ")").toString(), null);
    }

    /**
     * Same call building as runJs, but the value the script returns is handed to callback through
     * JsResultCallback. Android delivers evaluateJavascript results as JSON-encoded text on the UI
     * thread.
     */
    public final void callJsWithCallback(String method, String[] args, ContactLoader callback) {
        String filtered = ArrayUtils.joinToString(args, new DirectoryFilter((byte) 7), 30);
        EditorBinding binding = this.binding;
        if (binding == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        binding.editorWebView.evaluateJavascript(LogUtils.concatToBuilder("window.JamiEditor.", method, "(", filtered, ")").toString(), new JsResultCallback(callback));
    }

    /**
     * Asks the page to render the document in the chosen format. The format id and name are quoted
     * with jsString, while the options list goes in as a JSONArray, whose text is already a valid
     * array literal. The page's result reaches a dispatcher that still holds the format and
     * options.
     */
    public final void exportAs(ExportFormat format, List options) {
        CallbackDispatcher2 onExported = new CallbackDispatcher2(this, format, options, (byte) 3);
        String[] args = new String[3];
        String optionsJson = new JSONArray(options).toString();
        args[0] = jsString(format.name);
        args[1] = jsString(documentName);
        args[2] = optionsJson;
        callJsWithCallback("exportAs", args, new ActionDispatcher(this, onExported, (byte) 1));
    }

    /**
     * Builds a file name from documentName for shared exports. Control characters and any of / \ :
     * * ? " < > | become spaces, the ends are trimmed, an empty result uses a string resource, and
     * the name is cut to 80 UTF-16 units and trimmed again before the extension is added. For
     * example, "a/b: notes" with "md" gives "a b  notes.md".
     */
    public final String buildExportFileName(String extension) {
        String name = documentName;
        ArrayList list = new ArrayList<>(name.length());
        for (int i = 0; i < name.length(); i++) {
            char charAt = name.charAt(i);
            if (Character.isISOControl(charAt) || StringUtils.indexOf(charAt, 0, 2, "/\\:*?\"<>|") >= 0) {
                charAt = ' ';
            }
            list.add(Character.valueOf(charAt));
        }
        String cleaned = StringUtils.trim(UrlUtils.joinToString(list, "", null, null, null, 62)).toString();
        // Taken when the name was empty or held only replaced characters and whitespace.
        if (cleaned.length() == 0) {
            cleaned = getString(R.string.collab_untitled);
        }
        int length = cleaned.length();
        // The second trim removes a trailing space left when the 80-character cut falls inside a
        // run of spaces.
        return StringUtils.trim(cleaned.substring(0, 80 <= length ? 80 : length)).toString() + "." + extension;
    }

    /**
     * Decodes an update encoded as base64 text and submits it, with the account, conversation and
     * document id, to CollaborationService. Flag 2 is NO_WRAP. Text that is not valid base64 makes
     * Base64.decode throw IllegalArgumentException before anything is submitted.
     */
    public final void applyUpdate(String base64) {
        CollaborationService collaboration = getCollaborationService();
        ConversationPath documentPath = this.path;
        if (documentPath == null) {
            Logger2.throwUninitialized("path");
            throw null;
        }
        String accountId = documentPath.accountId;
        ContactAccount conversationUri = documentPath.getConversationUri();
        String docId = this.documentId;
        if (docId == null) {
            Logger2.throwUninitialized("documentId");
            throw null;
        }
        byte[] data = Base64.decode(base64, 2);
        CompletionOnlySource completable = collaboration.submit(new Editor(data, accountId, conversationUri, docId)).observeOn(UiSchedulers.mainThread());
        ThrowingCallbacks throwingCallbacks = new ThrowingCallbacks((byte) 17);
        EditorCallback editorCallback = new EditorCallback(this, (byte) 7);
        DisposableSubscription disposableSubscription = new DisposableSubscription(editorCallback, throwingCallbacks, (byte) 0);
        completable.e(disposableSubscription);
        // Tracked together with the other subscriptions, so the onDestroy call on disposables
        // covers it.
        this.disposables.add(disposableSubscription);
    }

    /**
     * Writes content to a cached file and opens a share chooser for it. Any failure while writing,
     * or while building the share intent, is logged and shown as the same export-error message.
     */
    public final void shareExport(String content, ExportFormat format) {
        String tag = TAG;
        String extension = format.extension;
        File file;
        try {
            File exportDir = new File(new File(getCacheDir(), "tmp"), "collab-export");
            // Before each export, entries older than EXPORT_MAX_AGE_MS are deleted; for example,
            // an export written 61 minutes ago is removed, and one written 59 minutes ago is kept.
            long cutoff = System.currentTimeMillis() - EXPORT_MAX_AGE_MS;
            // listFiles returns null when the directory does not exist yet, as on the first
            // export, so cleanup is skipped.
            File[] files = exportDir.listFiles();
            if (files != null) {
                for (File oldExport : files) {
                    if (oldExport.lastModified() < cutoff) {
                        FileUtils.deleteRecursively(oldExport);
                    }
                }
            }
            // A fresh random subdirectory per export keeps the plain file name from
            // buildExportFileName from colliding with an earlier export of the same document.
            File exportSubDir = new File(exportDir, UUID.randomUUID().toString());
            exportSubDir.mkdirs();
            file = new File(exportSubDir, buildExportFileName(extension));
            FileUtils.writeText(file, content);
        } catch (Exception e) {
            AppLog.logError(tag, "export", e);
            file = null;
        }
        if (file == null) {
            showMessage(R.string.collab_export_failed);
            return;
        }
        try {
            String authority = FileShare.AUTHORITY;
            // The file is shared as a content URI from the file-sharing provider rather than as a
            // file path.
            Uri uri = FileShare.getUriForFile(this, file, null, 12);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            String mimeType = (String) EXPORT_MIME_TYPES.get(format.extension);
            intent.setType(mimeType == null ? "text/plain" : mimeType);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URI.
            intent.addFlags(1);
            startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            AppLog.logError(tag, "export", e);
            showMessage(R.string.collab_export_failed);
        }
    }

    /**
     * Throws when the injected service has not been set yet, as with the other lazily set fields.
     */
    public final CollaborationService getCollaborationService() {
        CollaborationService collaborationService = this.collaborationService;
        if (collaborationService != null) {
            return collaborationService;
        }
        Logger2.throwUninitialized("collaborationService");
        throw null;
    }

    /**
     * Does nothing when no action bar is installed; in onCreate it runs only after
     * setSupportActionBar.
     */
    public final void updateTitle() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            String str = this.documentName;
            if (str.length() == 0) {
                str = getString(R.string.collab_untitled);
            }
            supportActionBar.setTitle(str);
        }
    }

    public final void showMessage(int messageResId) {
        EditorBinding binding = this.binding;
        if (binding == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        // Shows the message with the root view of the binding as its anchor.
        Snackbar.make(binding.root, messageResId, 0).show();
    }

    public static final void setClickAction(View view, ValueSupplier clickAction) {
        view.setOnClickListener(new ClickListenerAdapter(clickAction, (byte) 6));
    }

    /**
     * Redraws the style, font family, font size and alignment controls from the current fields,
     * then resets each control's content description to its label combined with its displayed
     * value. Call it after changing any of these fields.
     */
    public final void updateToolbar() {
        double fontSize;
        Object next;
        Object next2;
        EditorBinding binding = this.binding;
        if (binding == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        int i = fontSizeIndex;
        ArrayList arrayList = FONT_SIZE_LABEL_IDS;
        IntRange range = CollectionsKt.getIndices(arrayList);
        int last = range.getLast();
        // The label list has four entries, so this guard never fires unless FONT_SIZE_LABEL_IDS is
        // emptied.
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        // Clamps instead of failing: a negative index shows the first label, and an index past the
        // end shows the last.
        if (i < 0) {
            i = 0;
        } else if (i > last) {
            i = last;
        }
        binding.styleButton.setText(getString(((Number) arrayList.get(i)).intValue()));
        Iterator it = this.fontFamilies.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((FontFamilyOption) next).family.equals(this.fontFamily)) {
                    break;
                }
            }
        }
        FontFamilyOption fontFamilyOption = (FontFamilyOption) next;
        EditorBinding binding2 = this.binding;
        if (binding2 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        // Three cases: an empty family shows the default-family string, a known family shows its
        // label, and a family missing from fontFamilies shows a separate unknown-family string.
        binding2.fontFamilyButton.setText(this.fontFamily.length() == 0 ? getString(R.string.collab_font_default) : fontFamilyOption != null ? fontFamilyOption.label : getString(R.string.collab_font_unknown));
        EditorBinding binding3 = this.binding;
        if (binding3 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        MaterialButton editorFontButton = binding3.fontFamilyButton;
        Typeface typeface = this.defaultTypeface;
        if (fontFamilyOption != null) {
            HashMap map = this.typefaceCache;
            String str = fontFamilyOption.family;
            Object obj = map.get(str);
            if (obj == null) {
                // Style 0 is Typeface.NORMAL; the result is cached per family, and a null result
                // leaves the default typeface in place.
                obj = Typeface.create(str, 0);
                map.put(str, obj);
            }
            Typeface typeface2 = (Typeface) obj;
            if (typeface2 != null) {
                typeface = typeface2;
            }
        }
        editorFontButton.setTypeface(typeface);
        // Falls back to defaultFontSize when fontSize is 0 or below; if that is also 0 or below, a
        // placeholder string is shown instead of a number.
        fontSize = this.fontSize;
        if (!(fontSize > 0.0d)) {
            fontSize = this.defaultFontSize;
        }
        EditorBinding binding4 = this.binding;
        if (binding4 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        // Whole values print without decimals (12.0 shows "12"), and others print with one decimal
        // in the default locale (10.5 shows "10.5", or "10,5" where a comma is the decimal mark).
        binding4.fontSizeButton.setText(fontSize > 0.0d ? fontSize % 1.0d == 0.0d ? String.valueOf((int) fontSize) : String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(fontSize)}, 1)) : getString(R.string.collab_font_size_default));
        Iterator it2 = ALIGNMENTS.iterator();
        while (true) {
            if (!it2.hasNext()) {
                next2 = null;
                break;
            } else {
                next2 = it2.next();
                if (((AlignmentOption) next2).value.equals(this.alignment)) {
                    break;
                }
            }
        }
        AlignmentOption alignmentOption = (AlignmentOption) next2;
        if (alignmentOption == null) {
            // An unknown alignment value shows the default entry's icon and label.
            alignmentOption = (AlignmentOption) UrlUtils.first(ALIGNMENTS);
        }
        EditorBinding binding5 = this.binding;
        if (binding5 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        binding5.alignButton.setImageResource(alignmentOption.iconRes);
        EditorBinding binding6 = this.binding;
        if (binding6 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        TextView textView = binding6.styleButton;
        EditorBinding binding7 = this.binding;
        if (binding7 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        // The descriptions are read back from the buttons' text, so they must be set after the
        // labels above.
        CharSequence text = textView.getText();
        setLabeledDescription(this, textView, R.string.collab_text_style, text);
        EditorBinding binding8 = this.binding;
        if (binding8 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        TextView textView2 = binding8.fontFamilyButton;
        EditorBinding binding9 = this.binding;
        if (binding9 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        CharSequence text2 = textView2.getText();
        setLabeledDescription(this, textView2, R.string.collab_font_family, text2);
        EditorBinding binding10 = this.binding;
        if (binding10 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        TextView textView3 = binding10.fontSizeButton;
        EditorBinding binding11 = this.binding;
        if (binding11 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        CharSequence text3 = textView3.getText();
        setLabeledDescription(this, textView3, R.string.collab_font_size, text3);
        EditorBinding binding12 = this.binding;
        if (binding12 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        ImageButton imageButton = binding12.alignButton;
        String string = getString(alignmentOption.labelRes);
        setLabeledDescription(this, imageButton, R.string.collab_alignment, string);
    }

    /**
     * Combines a control's label resource and its current value through one format string, giving
     * each toolbar control a spoken description.
     */
    public static final void setLabeledDescription(CollabEditorActivity collabEditorActivity, View view, int i, CharSequence charSequence) {
        view.setContentDescription(collabEditorActivity.getString(R.string.collab_labeled_description, collabEditorActivity.getString(i), charSequence));
    }

    /**
     * Shows labels as a single-choice popup anchored at anchor. Each item's id and order equal its
     * position, which lets findItem(selectedIndex) check the current choice; an index outside the
     * list leaves nothing checked. A popup that is already showing is not opened again.
     */
    public final void showPopupMenu(View anchor, ArrayList labels, int selectedIndex, ContactLoader callback) {
        PopupMenuWrapper popupMenuWrapper = new PopupMenuWrapper(this, anchor);
        PopupMenuBuilder popupMenuBuilder = (PopupMenuBuilder) popupMenuWrapper.menu;
        int i = 0;
        for (Object obj : labels) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            popupMenuBuilder.addItem(0, i, i, (CharSequence) obj).setCheckable(true);
            i = i2;
        }
        // Group 0 is made checkable and exclusive, so checking one item unchecks the others.
        popupMenuBuilder.setGroupCheckable(0, true, true);
        MenuItem menuItemFindItem = popupMenuBuilder.findItem(selectedIndex);
        if (menuItemFindItem != null) {
            menuItemFindItem.setChecked(true);
        }
        popupMenuWrapper.itemClickListener = new TabSelectedListener(callback, (byte) 13);
        PopupMenuHelper popupMenuHelper = (PopupMenuHelper) popupMenuWrapper.helper;
        if (popupMenuHelper.isShowing()) {
            return;
        }
        if (popupMenuHelper.anchorView != null) {
            popupMenuHelper.showPopup(0, 0, false, false);
        } else {
            // Logged instead of thrown; no popup appears without an anchor view.
            ErrorLogger2.error("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Counts distinct participants after normalizing each entry; zero shows a dedicated string,
     * and any other count uses the plural resource with the count as its argument.
     */
    public final void updateSubtitle() {
        HashSet hashSet = new HashSet();
        Iterator it = this.participants.iterator();
        while (it.hasNext()) {
            hashSet.add(StringUtils.normalize((String) it.next()));
        }
        int size = hashSet.size();
        EditorBinding binding = this.binding;
        if (binding == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        binding.toolbar.setSubtitle(size == 0 ? getString(R.string.collab_no_participants) : getResources().getQuantityString(R.plurals.collab_participants, size, Integer.valueOf(size)));
    }

    /**
     * Swaps the status layout for the editing toolbar: 8 is View.GONE and 0 is View.VISIBLE. The
     * options menu is invalidated so onPrepareOptionsMenu runs again and shows the item that
     * depends on the status layout being hidden.
     */
    public final void showEditor() {
        EditorBinding binding = this.binding;
        if (binding == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        binding.statusLayout.setVisibility(8);
        invalidateOptionsMenu();
        EditorBinding binding2 = this.binding;
        if (binding2 == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        binding2.toolbarScroll.setVisibility(0);
        EditorBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.toolbarDivider.setVisibility(0);
        } else {
            Logger2.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Served by the lazily created delegate, so it works before onCreate has run.
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must run first, since it calls super.onCreate, which the platform requires before the
        // activity proceeds.
        attachSession(bundle);
        ConversationPath documentPath = IntentParser.getConversationPath(getIntent());
        String idExtra = getIntent().getStringExtra("cx.ring.collab.DOCUMENT_ID");
        // Without a conversation path and a non-empty document id the activity finishes at once;
        // binding then stays null, and onDestroy skips all editor cleanup.
        if (documentPath != null && idExtra != null && idExtra.length() != 0) {
            path = documentPath;
            documentId = idExtra;
            String nameExtra = getIntent().getStringExtra("cx.ring.collab.DOCUMENT_NAME");
            documentName = nameExtra == null ? "" : nameExtra;
            ApplicationHolder application = ApplicationHolder.instance;
            if (application != null) {
                application.attachActivity(this);
            }
            View view = getLayoutInflater().inflate(R.layout.collab_editor, null, false);
            // i always holds the id being looked up, so when a view is missing the error message
            // names the first absent id.
            int i = R.id.collab_editor_web_view;
            missingView:
            {
                WebView editorWebView = (WebView) ViewBinder.findChildViewById(view, R.id.collab_editor_web_view);
                if (editorWebView == null) {
                    break missingView;
                }
                i = R.id.collab_header_text;
                TextView headerText = (TextView) ViewBinder.findChildViewById(view, R.id.collab_header_text);
                if (headerText == null) {
                    break missingView;
                }
                i = R.id.collab_align_button;
                ImageButton alignButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_align_button);
                if (alignButton == null) {
                    break missingView;
                }
                i = R.id.collab_toolbar_scroll;
                HorizontalScrollView toolbarScroll = (HorizontalScrollView) ViewBinder.findChildViewById(view, R.id.collab_toolbar_scroll);
                if (toolbarScroll == null) {
                    break missingView;
                }
                i = R.id.collab_toolbar_divider;
                View toolbarDivider = ViewBinder.findChildViewById(view, R.id.collab_toolbar_divider);
                if (toolbarDivider == null) {
                    break missingView;
                }
                i = R.id.collab_bold_button;
                ImageButton firstToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_bold_button);
                if (firstToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_bullet_list_button;
                ImageButton secondToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_bullet_list_button);
                if (secondToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_clear_format_button;
                ImageButton thirdToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_clear_format_button);
                if (thirdToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_font_family_button;
                MaterialButton fontFamilyButton = (MaterialButton) ViewBinder.findChildViewById(view, R.id.collab_font_family_button);
                if (fontFamilyButton == null) {
                    break missingView;
                }
                i = R.id.collab_style_button;
                MaterialButton styleButton = (MaterialButton) ViewBinder.findChildViewById(view, R.id.collab_style_button);
                if (styleButton == null) {
                    break missingView;
                }
                i = R.id.collab_image_button;
                ImageButton fourthToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_image_button);
                if (fourthToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_italic_button;
                ImageButton fifthToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_italic_button);
                if (fifthToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_link_button;
                ImageButton sixthToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_link_button);
                if (sixthToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_ordered_list_button;
                ImageButton seventhToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_ordered_list_button);
                if (seventhToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_redo_button;
                ImageButton eighthToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_redo_button);
                if (eighthToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_font_size_button;
                MaterialButton fontSizeButton = (MaterialButton) ViewBinder.findChildViewById(view, R.id.collab_font_size_button);
                if (fontSizeButton == null) {
                    break missingView;
                }
                i = R.id.collab_strike_button;
                ImageButton ninthToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_strike_button);
                if (ninthToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_underline_button;
                ImageButton tenthToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_underline_button);
                if (tenthToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_undo_button;
                ImageButton eleventhToolButton = (ImageButton) ViewBinder.findChildViewById(view, R.id.collab_undo_button);
                if (eleventhToolButton == null) {
                    break missingView;
                }
                i = R.id.collab_progress;
                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBinder.findChildViewById(view, R.id.collab_progress);
                if (progressIndicator == null) {
                    break missingView;
                }
                i = R.id.collab_toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, R.id.collab_toolbar);
                if (toolbar == null) {
                    break missingView;
                }
                i = R.id.collab_status_layout;
                LinearLayout statusLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.collab_status_layout);
                if (statusLayout == null) {
                    break missingView;
                }
                i = R.id.collab_status_text;
                TextView statusText = (TextView) ViewBinder.findChildViewById(view, R.id.collab_status_text);
                if (statusText == null) {
                    break missingView;
                }
                i = R.id.collab_status_primary_button;
                MaterialButton statusPrimaryButton = (MaterialButton) ViewBinder.findChildViewById(view, R.id.collab_status_primary_button);
                if (statusPrimaryButton == null) {
                    break missingView;
                }
                i = R.id.collab_status_secondary_button;
                MaterialButton statusSecondaryButton = (MaterialButton) ViewBinder.findChildViewById(view, R.id.collab_status_secondary_button);
                if (statusSecondaryButton == null) {
                    break missingView;
                }
                LinearLayout root;
                this.binding = new EditorBinding(root = (LinearLayout) view, editorWebView, headerText, alignButton,
                        toolbarScroll, toolbarDivider, firstToolButton, secondToolButton, thirdToolButton,
                        fontFamilyButton, styleButton, fourthToolButton, fifthToolButton, sixthToolButton,
                        seventhToolButton, eighthToolButton, fontSizeButton, ninthToolButton, tenthToolButton,
                        eleventhToolButton, progressIndicator, toolbar, statusLayout, statusText,
                        statusPrimaryButton, statusSecondaryButton);
                setContentView(root);
                EditorBinding binding = this.binding;
                if (binding == null) {
                    Logger2.throwUninitialized("binding");
                    throw null;
                }
                binding.versionBar = root.findViewById(R.id.collab_version_bar);
                binding.dateText = root.findViewById(R.id.collab_version_date);
                binding.editControls = toolbarScroll;
                binding.editActions = toolbarDivider;
                setSupportActionBar(binding.toolbar);
                binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, (byte) 0));
                updateTitle();
                setClickAction(binding.styleButton, new ClickAction(this, (byte) 0));
                setClickAction(binding.fontFamilyButton, new ClickAction(this, (byte) 6));
                setClickAction(binding.fontSizeButton, new ClickAction(this, (byte) 7));
                setClickAction(binding.firstToolButton, new ClickAction(this, (byte) 8));
                setClickAction(binding.fifthToolButton, new ClickAction(this, (byte) 9));
                setClickAction(binding.tenthToolButton, new ClickAction(this, (byte) 10));
                setClickAction(binding.ninthToolButton, new ClickAction(this, (byte) 11));
                setClickAction(binding.alignButton, new ClickAction(this, (byte) 12));
                setClickAction(binding.secondToolButton, new ClickAction(this, (byte) 13));
                setClickAction(binding.seventhToolButton, new ClickAction(this, (byte) 14));
                setClickAction(binding.sixthToolButton, new ClickAction(this, (byte) 1));
                setClickAction(binding.fourthToolButton, new ClickAction(this, (byte) 2));
                setClickAction(binding.thirdToolButton, new ClickAction(this, (byte) 3));
                setClickAction(binding.eleventhToolButton, new ClickAction(this, (byte) 4));
                setClickAction(binding.eighthToolButton, new ClickAction(this, (byte) 5));
                // Read before updateToolbar, which may replace the button's typeface.
                defaultTypeface = binding.fontFamilyButton.getTypeface();
                updateToolbar();
                binding.statusPrimaryButton.setOnClickListener(new NavigationClickListener(this, (byte) 1));
                binding.statusSecondaryButton.setOnClickListener(new NavigationClickListener(this, (byte) 2));
                WebView webView = binding.editorWebView;
                // Script is required by the editor page, while file access, content access and DOM
                // storage are turned off. Text zoom fixed at 100 keeps the system font scale from
                // resizing the editor's text.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setAllowContentAccess(false);
                webView.getSettings().setDomStorageEnabled(false);
                webView.getSettings().setSupportZoom(false);
                webView.getSettings().setTextZoom(100);
                // Color 0 is fully transparent, so the activity's background shows through the
                // page.
                webView.setBackgroundColor(0);
                webView.setVerticalScrollBarEnabled(true);
                // Makes the bridge object callable from the page's script under the given name;
                // this is how the page reports back to the activity.
                webView.addJavascriptInterface(new EditorBridge(this), "JamiBridge");
                webView.setWebViewClient(new CollabWebViewClient(this));
                webView.setWebChromeClient(new EditorChromeClient());
                // The page is served from the reserved app-assets host, so requests for its files
                // go through the WebViewClient set above.
                webView.loadUrl("https://appassets.androidplatform.net/assets/collab/editor.html");
                SubjectObservable changes = debouncer;
                Scheduler2 scheduler = DeviceSchedulers.computation;
                // Within each 200 ms window only the newest change is passed on, and the work runs
                // on the computation scheduler. The trailing true is the throttle's emit-last
                // flag.
                SubjectObservable throttled = changes.throttleLatest(200L, TimeUnit.MILLISECONDS, scheduler, true);
                EditorCallback onChange = new EditorCallback(this, (byte) 5);
                ThrowingCallbacks onError = new ThrowingCallbacks((byte) 17);
                ErrorHandlers onComplete = ErrorHandlers.ON_ERROR;
                DisposableSubscription subscription = new DisposableSubscription(onComplete, onError, (byte) 0);
                try {
                    ObserverWrapper observer = new ObserverWrapper(subscription, onChange);
                    try {
                        // Non-fatal failures while subscribing are reported and rethrown wrapped
                        // in a NullPointerException, the only exception the subscribe contract
                        // lets escape; fatal errors are rethrown by throwIfFatal.
                        throttled.subscribeActual(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.rethrowFatal(e);
                        ErrorLogger.onError(e);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.rethrowFatal(e);
                    ErrorLogger.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                // Registered so the onDestroy call on disposables also covers the change stream.
                disposables.add(subscription);
                return;
            }
            // Reached only by breaking out of the labeled block, that is, when a required view is
            // missing from the inflated layout.
            Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            return;
        }
        // Reached only when the intent lacked a path or a non-empty document id.
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.collab_editor, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Subscriptions are handled before anything else, so no callback runs against a WebView
        // that is about to be destroyed.
        disposables.dispose();
        // A null binding means onCreate finished early, so there is no document to close and no
        // WebView to destroy.
        if (this.binding == null) {
            detachSession();
            return;
        }
        if (dirty) {
            CollaborationService collaboration = getCollaborationService();
            ConversationPath documentPath = this.path;
            if (documentPath == null) {
                Logger2.throwUninitialized("path");
                throw null;
            }
            String accountId = documentPath.accountId;
            ContactAccount conversationUri = documentPath.getConversationUri();
            String docId = this.documentId;
            if (docId == null) {
                Logger2.throwUninitialized("documentId");
                throw null;
            }
            CompletionOnlySource completable = collaboration.submit(new DocumentCloseRequest(accountId, conversationUri, docId));
            ThrowingCallbacks throwingCallbacks = new ThrowingCallbacks((byte) 17);
            ErrorHandlers onComplete = ErrorHandlers.ON_ERROR;
            // This subscription is not added to disposables, so nothing here disposes the close
            // request when the activity goes away.
            completable.e(new DisposableSubscription(onComplete, throwingCallbacks, (byte) 0));
        }
        EditorBinding binding = this.binding;
        if (binding == null) {
            Logger2.throwUninitialized("binding");
            throw null;
        }
        // The WebView is destroyed before detachSession, while the activity is still attached.
        binding.editorWebView.destroy();
        detachSession();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        int i = 0;
        if (itemId == R.id.collab_menu_rename) {
            // The rename field starts with the current name, the cursor at its end, and a single
            // line. RenameListener gets the field itself and reads the entered text only when OK
            // is pressed.
            EditText text = new EditText(this);
            text.setText(documentName);
            text.setHint(getString(R.string.collab_rename_hint));
            text.setSingleLine();
            text.setSelection(text.getText().length());
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(R.string.collab_rename_title);
            FrameLayout layout = new FrameLayout(this);
            int dimensionPixelSize = layout.getResources().getDimensionPixelSize(R.dimen.collab_dialog_padding);
            // The dialog body is padded by one dimension on the left and right, half of it on top,
            // and nothing at the bottom.
            layout.setPadding(dimensionPixelSize, dimensionPixelSize / 2, dimensionPixelSize, 0);
            layout.addView(text);
            builder.params.view = layout;
            builder.setPositiveButton(android.R.string.ok, new RenameListener(text, this));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
            return true;
        }
        if (itemId == R.id.collab_menu_history) {
            CollaborationService collaboration = getCollaborationService();
            ConversationPath documentPath = this.path;
            if (documentPath == null) {
                Logger2.throwUninitialized("path");
                throw null;
            }
            String accountId = documentPath.accountId;
            ContactAccount conversationUri = documentPath.getConversationUri();
            String docId = this.documentId;
            if (docId == null) {
                Logger2.throwUninitialized("documentId");
                throw null;
            }
            // Builds a request from the account, conversation and document id. It runs on the
            // collaboration service's scheduler, passes through an EditorCallback, and its result
            // is handled on the observing scheduler, with errors going to the shared error
            // handler. The subscription is tracked in disposables.
            ExportRequest request = new ExportRequest(accountId, conversationUri, docId, (byte) 4);
            PriorityRunner task = new PerformanceMedia(request, (byte) 5).subscribeOn(collaboration.scheduler);
            EditorCallback editorCallback = new EditorCallback(this, (byte) 8);
            Disposable2 subscription = new ModeDispatchTask(task, editorCallback, (byte) 0).observeOn(UiSchedulers.mainThread()).subscribe(new CollabActionHandler(this, (byte) 8), ErrorHandlers.ON_ERROR);
            disposables.add(subscription);
            return true;
        }
        if (itemId == R.id.collab_menu_export) {
            // The dialog lists one extra leading entry, then one label per EXPORT_FORMATS entry in
            // order; with three formats it shows four items.
            String[] first = {getString(R.string.collab_export_all)};
            Iterable formats;
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(formats = CollabEditorActivity.EXPORT_FORMATS, 10));
            for (ExportFormat format : (Iterable<ExportFormat>) formats) {
                list.add(getString(format.label));
            }
            Object[] labels = Arrays.copyOf(first, list.size() + 1);
            int size = list.size();
            int i1 = 1;
            // Copies label i into slot i + 1, since slot 0 holds the extra first entry.
            while (i < size) {
                Object o = list.get(i);
                i++;
                labels[i1] = o;
                i1++;
            }
            // The cast holds because Arrays.copyOf on a String[] returns a String[] of the
            // requested length.
            String[] items = (String[]) labels;
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(R.string.collab_export_title);
            builder.setItems((CharSequence[]) items, new FormatChoiceListener(this, (byte) 2));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.collab_menu_export);
        if (item != null) {
            EditorBinding binding = this.binding;
            // The item that opens the format dialog stays hidden while the status layout is
            // visible, and is shown once showEditor hides that layout, or when no binding exists.
            item.setVisible(binding == null || binding.statusLayout.getVisibility() != 0);
        }
        MenuItem renameItem = menu.findItem(R.id.collab_menu_rename);
        if (renameItem != null) {
            // Shown only when canRename is true; other code must invalidate the menu after
            // changing canRename for this to take effect.
            renameItem.setVisible(canRename);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with the activity-level factory, which supplies this
        // activity's view models.
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
