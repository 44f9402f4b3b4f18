/*
 * Holds four untyped slots whose meaning depends on a kind byte fixed at construction, so one
 * class serves as several unrelated workers. Each constructor fills the slots for one role, and
 * every method casts the slots back to the types that role stored. accept switches on kind for
 * callback roles: placing or merging calls, exporting a document, updating audio progress and
 * rendering message views. Other methods assume one specific layout, such as the fragment store
 * (kind 28), the disk-cache wrapper (kind 20), plugin preferences (kind 21), dependency sorting
 * (kind 19) and a one-time loader (kind 18). Calling a method on an instance built for another
 * role fails at the slot cast; a companion keeps one shared, lazily created instance.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import cx.ring.R
import cx.ring.client.CollabEditorActivity
import cx.ring.views.WaveformView
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import io.reactivex.exceptions.Exceptions as FatalErrors
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers as SchedulerProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.BufferOverflow as OverflowMode
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import net.valdedor.daemon.JamiService
import net.valdedor.daemon.StringMap
import net.valdedor.model.interaction.Interaction

class TaggedWorker : Consumer3, Mapper, DiskStore {
    /**
     * Set once by every constructor and read by accept and the kind-specific init block; it is the
     * only thing that tells which slot layout is in use.
     */
    val kind: Byte
    /**
     * The slots carry no type information, so the constructor that filled them and the casts at
     * each use must agree; a mismatch only shows as a cast failure when a method runs.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * Sets only the kind, so every slot stays null; the permission checks below treat a null slot
     * as not yet computed and fill it in.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    constructor(
        mediaPlayer: MediaPlayer,
        maxDuration: Ref.IntRef,
        waveformView: WaveformView?,
        adapter: MessageListAdapter,
        messageViewHolder: MessageViewHolder
    ) {
        // Audio-progress role for accept case 11: the player, the running maximum duration shared
        // by reference so every tick sees the same value, the optional waveform and the holder
        // whose views are updated.
        kind = 11
        primary = mediaPlayer
        secondary = maxDuration
        tertiary = waveformView
        quaternary = messageViewHolder
    }

    /**
     * Keeps the four views in slot order under the caller's kind.
     */
    constructor(group: ViewGroup, view: View?, view1: View?, view2: View?, view3: View?, kind: Byte) {
        this.kind = kind
        primary = view
        secondary = view1
        tertiary = view2
        quaternary = view3
    }

    /**
     * Unlike the generic constructor, the text goes to primary and the serializable to secondary,
     * matching roles that cast primary to a String.
     */
    constructor(serializable: Serializable, second: Any?, text: String?, fourth: Any?, kind: Byte) {
        this.kind = kind
        secondary = serializable
        tertiary = second
        primary = text
        quaternary = fourth
    }

    /**
     * Generic layout: arguments map one to one onto primary through quaternary, and the casts in
     * the role that reads them fix their types.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    /**
     * Stores the latch in primary and the executor in secondary; tertiary and quaternary stay
     * null.
     */
    constructor(lock: LatchCountDown, executor: Executor) {
        kind = 22
        primary = lock
        secondary = executor
    }

    /**
     * The list is kept last, in quaternary, after the source, options and resolver.
     */
    constructor(list: ArrayList<*>, source: FileSource, options: Options2, resolver: ContentResolver) {
        kind = 1
        primary = source
        secondary = options
        tertiary = resolver
        quaternary = list
    }

    /**
     * Preferences role used by addPreferenceType, getPreferenceValues and reloadPreferences:
     * secondary maps preference keys to types, tertiary holds the current values and quaternary is
     * the read-write lock guarding them.
     */
    constructor(plugin: PluginDetails) {
        kind = 21
        primary = plugin
        secondary = HashMap<Any, Any>()
        // Values are fetched once here, so getPreferenceValues returns data before any
        // reloadPreferences call.
        val values: StringMap = JamiService.getPluginPreferencesValues(plugin.path, plugin.accountId)
        tertiary = values
        quaternary = ReentrantReadWriteLock()
    }

    constructor(
        mainLayout: CoordinatorLayout,
        conversationImg: ImageView,
        conversationTitle: TextView,
        conversationSubtitle: TextView,
        fab: FloatingActionButton,
        list: RecyclerView
    ) {
        // Slots hold the image, title, button and list, in that order.
        kind = 26
        primary = conversationImg
        secondary = conversationTitle
        tertiary = fab
        quaternary = list
    }

    constructor(
        layout: FrameLayout,
        confirmSend: MaterialButton,
        textField: TextInputEditText,
        textInputLayout: TextInputLayout,
        progressBar: ProgressBar,
        otherButton: MaterialButton
    ) {
        // Slots hold the confirm button, text field, its layout and the progress bar, in that
        // order.
        kind = 23
        primary = confirmSend
        secondary = textField
        tertiary = textInputLayout
        quaternary = progressBar
    }

    constructor(
        sessionProvider: SessionProvider,
        conversationProvider: ConversationProvider,
        contactProvider: ContactProvider,
        callback: ImageSavedCallback
    ) {
        // Slots hold the three providers in argument order, with the callback last.
        kind = 7
        primary = sessionProvider
        secondary = conversationProvider
        tertiary = contactProvider
        quaternary = callback
    }

    constructor(file: File) {
        // Disk-cache role used by get, put and getDiskCache: primary hashes keys, secondary is the
        // cache directory and tertiary the per-key lock registry. quaternary stays null until
        // getDiskCache opens the cache on first use.
        kind = 20
        tertiary = TaggedHelper(26.toByte())
        secondary = file
        primary = ImageSavedCallback(12.toByte())
    }

    constructor(kind: Byte, second: Any?, third: Any?, fourth: Any?, text: String?) {
        this.kind = kind
        secondary = second
        tertiary = third
        quaternary = fourth
        primary = text
    }

    constructor(service: PrimaryService, store: StateStore, hub: EventHub) {
        kind = 6
        primary = service
        secondary = store
        tertiary = hub
        // The flow's producer receives this instance; by this point the other three slots are
        // already assigned.
        @Suppress("UNCHECKED_CAST")
        quaternary = channelFlow(FlowProducer(this, null, 0.toByte()) as suspend ProducerScope<Any?>.() -> Unit)
    }

    constructor(reporter: ResultReporter, ids: List<*>) {
        // Loader role for ensureLoaded and load: primary is the mutex and secondary the completion
        // signal. tertiary is a new list copied from ids, so later changes to the caller's list do
        // not reach load.
        kind = 18
        quaternary = reporter
        primary = AsyncLock()
        secondary = CompletionSignal()
        tertiary = ids.toList()
    }

    /**
     * Kind 28 builds the fragment-store layout: added list, active map keyed by who, and
     * saved-state map. Kind 19 builds the dependency-sort layout. Any other kind, including the 0
     * used by getInstance, gets only an empty deque in quaternary.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            28 -> {
                primary = ArrayList<Fragment>()
                secondary = HashMap<String, Any?>()
                tertiary = HashMap<String, Bundle>()
            }
            19 -> {
                primary = ListPool(10)
                secondary = MenuItemCache(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
            else -> {
                primary = null
                secondary = null
                tertiary = null
                quaternary = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Hashes the key with the primary hasher and asks the lazily opened disk cache; a hit returns
     * the entry's first file when it carries a file array. An IOException is logged at warn level
     * and treated as a miss, so the method returns null.
     */
    override fun get(key: CacheKey): File? {
        val safeKey = (primary as ImageSavedCallback).safeKey(key)
        if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: " + safeKey + " for for Key: " + key)
        }
        try {
            val value = getDiskCache().get(safeKey)
            if (value != null) {
                @Suppress("UNCHECKED_CAST")
                val files = value.secondary as Array<File>?
                if (files != null) {
                    return files[0]
                }
                // Without a file array, the path is rebuilt as the cache directory plus the entry
                // key and the ".0" suffix; for example key abc gives directory/abc.0.
                return File((value.tertiary as LruFileCache).directory, (value.primary as String) + ".0")
            }
        } catch (e: IOException) {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e)
            }
        }
        return null
    }

    /**
     * Dispatches on kind; each case casts the event and the slots to the types its constructor
     * stored.
     */
    override fun accept(event: Any?) {
        when (kind.toInt()) {
            5 -> {
                // Call role: with no current call in the conversation, a new call is placed and
                // its updates are observed; otherwise the current call and the target are merged
                // through the call service.
                val errorHandler = RxDefaults.ERROR_CONSUMER
                val conversation = event as ConversationModel
                var uri = secondary as ContactAccount
                val presenter = tertiary as CallPresenter
                val callService = presenter.callService
                val current = conversation.currentCall()
                val target = quaternary as CallSession
                if (current == null) {
                    val callContext = CallContext(conversation, target)
                    // A conversation-style uri is swapped for the contact's uri before dialing;
                    // contact() must be non-null here or the !! throws.
                    if (uri.isConversation()) {
                        uri = conversation.contact!!.uri
                    }
                    val accountId = primary as String
                    val withVideo = presenter.videoEnabled
                    // Builds the chain: place the call on the call service's executor, map the
                    // result, flat-map it into updates from the call service, map again, and
                    // report each item and error to the call context.
                    val placeCall = CoroutineSingle(PlaceCallTask(callService, null, uri, accountId, withVideo), 5.toByte())
                    val subscribed = placeCall.subscribeOn(ExecutorBackedScheduler(callService.executor, 0.toByte()))
                    val mapped = MappedSingle(subscribed, SingleMapFunction.INSTANCE, 2.toByte())
                    val flatMapped = FlatMappedObservable(mapped, CallServiceFunction(callService, 2.toByte()), 5.toByte())
                    val states = MappedObservable(flatMapped, ObservableMapFunction.INSTANCE, 1.toByte())
                    val observed = ObservableDoOnEach(
                        states,
                        NextCallback(callContext),
                        ErrorCallback(callContext, 1.toByte()),
                        NextCallback(callContext)
                    )
                    val piped = observed.pipe(ObservablePredicate(4.toByte()))
                    val scheduler = SchedulerProvider.computation()
                    // Validates the unit and scheduler used by the timed observer built below with
                    // a duration of 1.
                    Objects.requireNonNull(TimeUnit.SECONDS, "unit is null")
                    Objects.requireNonNull(scheduler, "scheduler is null")
                    val onCall = CallAction(callContext, 25.toByte())
                    val disposables = presenter.disposables as DisposableGroup
                    val observer = ConsumerSingleObserver(CallJoinConsumer(target, presenter), errorHandler)
                    // Each subscription level rethrows NPEs and wraps other non-fatal errors in an NPE
                    try {
                        // Observers nest so that events reach the adapter first, then the timed
                        // observer, then the action observer running onCall, and finally the
                        // callback observer.
                        val actionObserver = ActionObserver(observer, onCall, 2.toByte())
                        try {
                            val timedObserver = TimedObserver(actionObserver, 1L, scheduler)
                            try {
                                piped.subscribeActual(ObserverAdapter(timedObserver))
                            } catch (e: NullPointerException) {
                                throw e
                            } catch (e: Throwable) {
                                FatalErrors.throwIfFatal(e)
                                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                            }
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            FatalErrors.throwIfFatal(e)
                            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        FatalErrors.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    }
                    // Adding the callback observer to the presenter's disposable group hands its
                    // lifetime to that group.
                    disposables.add(observer)
                    return
                }
                val callId = current.callId
                val accountId = current.accountId
                // Nothing happens when the target already is the current call. Otherwise the merge
                // depends on which side is a conference: two conferences are joined on the
                // executor, a plain call is added as a participant, and two plain calls are
                // joined.
                if (current !== target) {
                    val targetIsConference = target.isConference()
                    val targetCallId = target.callId
                    val targetAccountId = target.accountId
                    if (targetIsConference) {
                        if (current.isConference()) {
                            callService.executor.execute(
                                JoinCallsTask(targetAccountId, targetCallId, accountId, callId, 2.toByte())
                            )
                        } else {
                            // In both addParticipant calls the plain call's ids come first and the
                            // conference's ids second.
                            callService.addParticipant(accountId, callId, targetAccountId, targetCallId)
                        }
                    } else if (current.isConference()) {
                        callService.addParticipant(targetAccountId, targetCallId, accountId, callId)
                    } else {
                        // A join error goes to the default error handler; success is ignored.
                        callService.joinCalls(targetAccountId, targetCallId, accountId, callId)
                            .subscribe(RxDefaults.EMPTY_ACTION, errorHandler)
                    }
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val filePaths = event as Map<String, ByteArray>
                // Export role: primary is the document, secondary the activity and tertiary the
                // format. quaternary is a list handed to the download action when assets are
                // missing. The event maps asset paths to their bytes.
                val format = tertiary as ExportFormat
                val check = secondary as CollabEditorActivity
                val filesMetadata = primary as ExportDocument

                // Check if any files are not available yet
                val notCached = filesMetadata.assetPaths.filter { path ->
                    val bytes = filePaths[path as String]
                    // An asset counts as missing when it is absent or has zero bytes, so an empty
                    // download also triggers the prompt.
                    bytes == null || bytes.isEmpty()
                }

                if (notCached.isEmpty()) {
                    // All files are available, proceed with export
                    var html = filesMetadata.content
                    val prefix = filesMetadata.assetPrefix
                    // Build URL to data URI map from the file contents
                    val urlToDataUri = HashMap<String, String>(filePaths.size)
                    val encodedUrls = ArrayList<String>(filePaths.size)
                    // Each path is percent-encoded byte by byte so it matches how it appears after
                    // the prefix in the content. For example "a b.png" becomes "a%20b.png", and
                    // the two UTF-8 bytes C3 A9 become "%C3%A9".
                    for ((rel, data) in filePaths) {
                        // Percent-encode the path bytes as uppercase hex
                        val encoded = buildString {
                            rel.toByteArray(Charsets.UTF_8).forEach { byte ->
                                val char = byte.toInt().toChar()
                                // Safe unreserved characters per encodeURIComponent
                                if (char in "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.!~*'()") {
                                    append(char)
                                } else {
                                    append(String.format("%%%02X", byte.toInt() and 0xFF))
                                }
                            }
                        }
                        encodedUrls.add(encoded)
                        // An entry with empty bytes keeps its encoded url in the list but gets no
                        // data URI, so references to it stay unchanged.
                        if (data.isNotEmpty()) {
                            // The mime type comes from the image bytes; NO_WRAP keeps the base64
                            // free of line breaks inside the URI.
                            val mime = CollabEditorActivity.detectImageMimeType(data)
                            urlToDataUri[encoded] = "data:$mime;" +
                                "base64," + Base64.encodeToString(data, Base64.NO_WRAP)
                        }
                    }

                    // Replace every prefixed reference with its data URI
                    val parts = html.split(prefix)
                    if (parts.size != 1 && encodedUrls.isNotEmpty()) {
                        // Longest urls are tried first, so with "a.png" and "a.png.bak" a
                        // reference to the longer path is never matched by the shorter one.
                        encodedUrls.sortByDescending { it.length }
                        html = StringBuilder(html.length).apply {
                            append(parts[0])
                            for (part in parts.drop(1)) {
                                val encodedUrl = encodedUrls.firstOrNull { part.startsWith(it) }
                                val dataUri = encodedUrl?.let { urlToDataUri[it] }

                                // An unmatched reference gets its prefix back, so that part of the
                                // text is rebuilt exactly.
                                if (dataUri == null) {
                                    append(prefix)
                                    append(part)
                                } else {
                                    append(dataUri)
                                    // Only the matched url is replaced and the rest of the part is
                                    // kept; for example part "a.png\" />" with url "a.png" keeps
                                    // "\" />".
                                    append(part, encodedUrl!!.length, part.length)
                                }
                            }
                        }.toString()
                    }

                    check.shareExport(html, format)
                } else {
                    // Some files are missing: ask before going on
                    val remainingToDownload = notCached.size
                    // The confirm action receives the activity, format, list and missing paths;
                    // the missing count both selects and fills the plural message.
                    val downloadAction = ExportDownloadAction(check, format, quaternary as List<*>, notCached, 4.toByte())
                    AlertBuilder(check).apply {
                        setTitle(R.string.collab_export_title)
                        params.message = check.resources.getQuantityString(
                            R.plurals.collab_export_missing_files,
                            remainingToDownload,
                            remainingToDownload
                        )
                        setPositiveButton(R.string.collab_export_download, DialogClickHandler(downloadAction, 6.toByte()))
                        setNegativeButton(android.R.string.cancel, null)
                        show()
                    }
                }
            }
            11 -> {
                // keep the largest duration reported so far
                val player = primary as MediaPlayer
                // MediaPlayer's duration can be unavailable (-1) while preparing. Keeping the
                // largest value seen means the total never shrinks; for example readings 5000, -1
                // and 5000 leave 5000 in the ref.
                var duration = player.duration
                val meta = secondary as Ref.IntRef
                if (duration > meta.element) {
                    meta.element = duration
                } else {
                    duration = meta.element
                }

                // update waveform progress
                if (duration > 0) {
                    (tertiary as WaveformView?)?.setProgress(player.currentPosition.toFloat() / meta.element)
                }

                MessageListAdapter.updateAudioProgress(
                    quaternary as MessageViewHolder,
                    player,
                    meta.element,
                    null
                )
            }
            12 -> {
                val contact = event as ContactDisplay

                val context = secondary as Context

                // Maps the status ordinal to a format string that receives the display name;
                // ordinals outside 2..6 use the fallback string.
                val ordinal = (tertiary as StatusItem).status.ordinal
                val stringResId = when (ordinal) {
                    2 -> R.string.message_status_sent
                    3 -> R.string.message_status_displayed
                    4 -> R.string.message_status_failure
                    5 -> R.string.message_status_cancelled
                    6 -> R.string.message_status_invalid
                    else -> R.string.message_status_unknown
                }
                val string: String = context.getString(stringResId, contact.displayName())

                val statusText = (quaternary as MessageViewHolder).titleText
                // The label is the status text, a comma and the primary string; for example status
                // text S and primary T give "S, T".
                if (statusText != null) {
                    statusText.text = StringBuilder(string).append(", ").append(primary as String).toString()
                }
            }
            13 -> {
                val interactions = event as List<*>
                (primary as MessageViewHolder).infoText?.let { infoText ->
                    val context = secondary as Context
                    val item = tertiary as Interaction
                    val holder = quaternary as MessageListAdapter

                    // An empty list hides the badge. Otherwise non-text interactions are ignored
                    // and each distinct body shows once, most used first; for example bodies [A,
                    // B, A] show "AB".
                    if (interactions.isEmpty()) {
                        infoText.visibility = View.GONE
                    } else {
                        // Parse and set emoji reactions
                        interactions
                            .filterIsInstance<TextInteraction>()
                            .groupingBy { it.body() }
                            // total instances of emoji reaction
                            .eachCount()
                            // sort by most to least used
                            .entries.sortedBy { -it.value }
                            // join emoji reaction list
                            .joinToString("") { it.key }
                            .let { reactions ->
                                infoText.text = reactions
                                // Set border color based on message direction
                                val background = infoText.background as GradientDrawable
                                // mutate gives this view its own drawable state, so the stroke
                                // change does not alter other views that share the same
                                // background.
                                background.mutate()
                                // Outgoing messages use the conversation color for the border and
                                // incoming ones a fixed color.
                                background.setStroke(
                                    context.resources.getDimensionPixelSize(R.dimen.reaction_border_width),
                                    if (!item.isIncoming) holder.conversationColor else context.getColor(R.color.incoming_bubble_color)
                                )
                                infoText.visibility = View.VISIBLE
                                infoText.isClickable = true
                                infoText.isFocusable = true
                            }
                    }
                }
            }
            14 -> {
                // Quote role: the event pairs the quoted interaction with its author. primary is
                // the holder, secondary the adapter, tertiary the context and quaternary the meta
                // layout.
                val binding = event as ContactBinding
                val holder = secondary as MessageListAdapter
                val metaLayout = quaternary as LinearLayout
                val context = tertiary as Context
                val contact = binding.second
                val viewHolder = primary as MessageViewHolder
                // quoteText is required here, and footerText is dereferenced with !! further down,
                // so this case needs both views in the holder.
                val quoteTextView = viewHolder.quoteText!!
                val item = binding.first as Interaction
                quoteTextView.text = item.body()
                val authorView = viewHolder.footerText
                // Incoming quotes show the contact's name; outgoing ones show a string from the
                // adapter's host.
                authorView?.let { tx ->
                    tx.text = if (item.isIncoming) {
                        (contact as ContactDisplay).displayName()
                    } else {
                        holder.host.getString(R.string.quote_author_you)
                    }
                }

                val contrast: Int
                // Incoming quotes use fixed colors. Outgoing quotes tint the layout with the
                // conversation color and use a contrasting text color.
                if (item.isIncoming) {
                    contrast = context.getColor(R.color.quote_text_incoming)
                    metaLayout.background.setTint(context.getColor(R.color.incoming_bubble_color))
                } else {
                    contrast = context.getColor(R.color.quote_text_outgoing)
                    metaLayout.background.setTint(holder.conversationColor)
                }

                quoteTextView.setTextColor(contrast)
                authorView?.setTextColor(contrast)

                // The avatar is drawn as a circle, sized from a dimension resource and placed at
                // the start of the author line.
                val avatarSize = context.resources.getDimensionPixelSize(R.dimen.quote_avatar_size)
                val avatarBuilder = AvatarBuilder()
                avatarBuilder.withContact(contact as ContactModel)
                avatarBuilder.circular = true
                val avatar = avatarBuilder.build(context)
                avatar.intrinsicSize = avatarSize

                authorView!!.setCompoundDrawablesWithIntrinsicBounds(avatar, null, null, null)

                metaLayout.visibility = View.VISIBLE
                quoteTextView.visibility = View.VISIBLE

                // The quote text and the layout get equal listeners built from the same binding
                // and adapter.
                listOf<View?>(quoteTextView, metaLayout).forEach { view ->
                    view?.setOnClickListener(QuoteClickListener(binding, holder, 10.toByte()))
                }
            }
            15 -> {
                // Reaction toggle: if the user already reacted with the tapped emoji, that
                // reaction's message is edited to an empty body; otherwise the emoji is added. The
                // popup closes either way.
                val interactions = event as List<*>
                val avatarSlot = tertiary as View
                val reaction = interactions.firstOrNull {
                    val interaction = it as Interaction
                    // A match needs a body equal to the tapped text and a contact that is the
                    // user.
                    interaction.body() == (avatarSlot as TextView).text && interaction.contact?.isUser == true
                } as Interaction?
                val presenter = (primary as MessageListAdapter).presenter
                if (reaction != null) {
                    val conversation = presenter.conversation
                    // With no conversation loaded, nothing is sent, but the popup still closes.
                    if (conversation != null) {
                        presenter.accountService.sendConversationMessage(
                            1, conversation.uri, conversation.accountId,
                            "", reaction.messageId
                        )
                    }
                } else {
                    val item = secondary as Interaction
                    val text = (avatarSlot as TextView).text
                    presenter.addReaction(item, text)
                }

                (quaternary as PopupWindow).dismiss()
            }
            17 -> {
                // The conversation with a contact outside swarms starts once its old history is
                // cleared: the contact (tertiary) is added to the account (primary), which opens
                // their one-to-one conversation.
                (quaternary as ConversationManager).accountManager
                    .addContact(primary as String, (tertiary as ContactAccount).rawRingId, false)
            }
            else -> {
                // Any other kind accepts a trust request: the contact's conversation is marked
                // accepted, the account's notifyChanged runs, and the request is then accepted for
                // the account id in primary. conversationFor must return non-null.
                val account = secondary as DeviceAccount
                val contactUri = tertiary as ContactAccount
                val conversation = account.getConversation(contactUri)!!
                conversation.setAccepted(true)
                account.notifyChanged()

                (quaternary as ConversationManager).accountManager
                    .acceptTrustRequest(primary as String, contactUri.asString(), false)
            }
        }
    }

    /**
     * Resolves each id to a contact, using the conversation's own contact first (when there is a
     * conversation) and falling back to the account's. It then creates a conversation under the primary id with that list, in id
     * order.
     */
    override fun apply(target: Any?): Any? {
        val account = target as DeviceAccount
        @Suppress("UNCHECKED_CAST")
        val ids = secondary as ArrayList<String>
        val conversation = quaternary as ConversationModel?
        val contacts = ids.map { id ->
            conversation?.findContact(ContactAccountParser.parse(id))
                ?: account.getContact(ContactAccountParser.parse(id))
        }
        return (tertiary as ConversationManager).createConversation(primary as String, contacts)
    }

    /**
     * Adds are synchronized on the list, matching the snapshot taken in getAddedFragments. mAdded
     * is set only on a first add; adding again goes to ErrorHelper.fail.
     */
    fun addFragment(fragment: Fragment) {
        @Suppress("UNCHECKED_CAST")
        val list = primary as ArrayList<Fragment>
        if (!list.contains(fragment)) {
            synchronized(list) { list.add(fragment) }
            FragmentManagerAccess.setAdded(fragment, true)
            return
        }
        ErrorHelper.fail(fragment, "Fragment already added: ")
    }

    /**
     * Records a preference's type under its key while holding the write lock. Both "key" and
     * "type" must be present or the !! throws, and a repeated key overwrites the earlier type.
     */
    fun addPreferenceType(preference: Map<String, String>) {
        val lock = (quaternary as ReentrantReadWriteLock).writeLock()
        try {
            lock.lock()
            @Suppress("UNCHECKED_CAST")
            val types = secondary as HashMap<String, String>
            types[preference["key"]!!] = preference["type"]!!
        } finally {
            lock.unlock()
        }
    }

    /**
     * Depth-first visit that appends [node] to [sorted] after all of its dependencies.
     */
    fun visit(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Nodes already in sorted are skipped, so a dependency shared by several nodes is emitted
        // once.
        if (sorted.contains(node)) return
        // visiting holds the current path. For example edges A→B and B→C give sorted [C, B, A]
        // when visiting A.
        if (!visiting.contains(node)) {
            visiting.add(node)
            // The secondary cache maps a node to its dependency list; a null list means the node
            // has none.
            val neighbors = (secondary as MenuItemCache).get(node) as ArrayList<*>?
            if (neighbors != null) {
                for (i in 0 until neighbors.size) {
                    visit(neighbors[i], sorted, visiting)
                }
            }
            // The node leaves the path before it is emitted, so siblings that reach it later just
            // find it in sorted.
            visiting.remove(node)
            sorted.add(node)
            return
        }
        // Reached only when the node is already on the current path, which means a cycle.
        Checks.illegalState("This graph contains cyclic dependencies")
    }

    /**
     * Stores an entry at most once per safe key: a per-key lock serializes writers, an existing
     * entry makes the put a no-op, and the edit is committed only when encode returns true.
     * IOExceptions are logged and swallowed; other errors are rethrown after the edit is aborted.
     */
    override fun put(key: CacheKey, callback: EntryHolder) {
        val safeKey = (primary as ImageSavedCallback).safeKey(key)
        val cache = tertiary as TaggedHelper
        // Looks up or creates the key's lock and counts this holder, all under the registry's
        // monitor. A missing lock is taken from the pool queue first and only created when the
        // queue is empty.
        val value = synchronized(cache) {
            @Suppress("UNCHECKED_CAST")
            val existing = cache.first as HashMap<String, LockEntry>
            var item = existing[safeKey]
            if (item == null) {
                val pool = cache.second as MultiDispatcher
                val queue = pool.target as ArrayDeque<*>
                item = synchronized(queue) {
                    queue.poll() as LockEntry?
                }
                if (item == null) {
                    item = LockEntry()
                }
                existing[safeKey] = item
            }
            item.interestedThreads++
            item
        }

        // Locked outside the registry monitor, so writers of other keys are not blocked while this
        // one encodes. The finally block hands the key back through releaseKeyLock on every exit path.
        value.lock.lock()
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
                Log.v(
                    "DiskLruCacheWrapper",
                    "Put: Obtained: " + safeKey + " for for Key: " + key
                )
            }
            try {
                val diskCache = getDiskCache()
                // Another writer may have stored the entry while this one waited on the lock; then
                // there is nothing to write.
                if (diskCache.get(safeKey) != null) {
                    return
                }

                // A null editor is treated as a second concurrent put for the same key and thrown.
                val editor = diskCache.edit(safeKey)
                    ?: throw IllegalStateException("Had two simultaneous puts for: $safeKey")
                try {
                    val file = editor.getFile()
                    if ((callback.primary as DataEncoder).encode(callback.secondary, file, callback.tertiary as EncodeOptions)) {
                        (editor.cache as LruFileCache).completeEdit(editor, true)
                        editor.committed = true
                    }
                } catch (e: Throwable) {
                    // Only an uncommitted edit is aborted; IOExceptions from abort are ignored so
                    // that the original error is the one rethrown.
                    if (!editor.committed) {
                        try {
                            editor.abort()
                        } catch (ignored: IOException) {
                            // Do nothing.
                        }
                    }
                    throw e
                }
                // Past this point encode returned false, so the edit is aborted instead of
                // committed.
                if (editor.committed) {
                    return
                }
                try {
                    editor.abort()
                } catch (ignored: IOException) {
                    // Do nothing.
                }
            } catch (e: IOException) {
                if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e)
                }
                return
            }
        } finally {
            (tertiary as TaggedHelper).releaseKeyLock(safeKey)
        }
    }

    /**
     * With ids to fetch, runs a FetchTask through the reporter's runner; with none, falls back to
     * the reporter's plain fetch. Either result is posted to the reporter's results.
     */
    suspend fun load() {
        val reporter = quaternary as ResultReporter
        val ids = tertiary as List<*>?
        val result = if (ids != null && !ids.isEmpty()) {
            reporter.runner().execute(FetchTask(reporter, this, null)) as FetchResult
        } else {
            reporter.fetch(false) as FetchResult
        }
        (quaternary as ResultReporter).results.post(result)
    }

    /**
     * A key mapped to null by makeInactive and a missing key both give null.
     */
    fun findActiveFragment(who: String): Fragment? {
        @Suppress("UNCHECKED_CAST")
        val entry = (secondary as HashMap<String, Any?>)[who]
        return entry?.let { FragmentManagerAccess.getFragment(it) }
    }

    /**
     * Finds a fragment by its unique id among the active fragments and their children.
     */
    @Suppress("UNCHECKED_CAST")
    fun findFragmentByWho(who: String): Fragment? {
        for (fragmentStateManager in (secondary as HashMap<String, Any?>).values) {
            if (fragmentStateManager != null) {
                val f = FragmentManagerAccess.getFragment(fragmentStateManager)
                // A non-matching fragment's child store is searched recursively, so the search
                // goes depth-first through nested managers; null entries are skipped.
                val found = if (who != FragmentManagerAccess.getWho(f)) {
                    FragmentManagerAccess.findChildFragmentByWho(f, who)
                } else {
                    f
                }
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Returns the state managers of all active fragments.
     */
    @Suppress("UNCHECKED_CAST")
    fun getActiveFragmentStateManagers(): ArrayList<Any> {
        val active = ArrayList<Any>()
        for (fragmentStateManager in (secondary as HashMap<String, Any?>).values) {
            // Null entries left by makeInactive are skipped.
            if (fragmentStateManager != null) {
                active.add(fragmentStateManager)
            }
        }
        return active
    }

    /**
     * Returns the fragments of all active entries, with null for empty entries.
     */
    @Suppress("UNCHECKED_CAST")
    fun getActiveFragments(): ArrayList<Fragment?> {
        val active = ArrayList<Fragment?>()
        for (fragmentStateManager in (secondary as HashMap<String, Any?>).values) {
            if (fragmentStateManager != null) {
                active.add(FragmentManagerAccess.getFragment(fragmentStateManager))
            } else {
                // A null placeholder keeps the list size equal to the number of map entries,
                // inactive ones included.
                active.add(null)
            }
        }
        return active
    }

    @Throws(IOException::class)
    @Synchronized
    fun getDiskCache(): LruFileCache {
        var cache = quaternary as LruFileCache?
        if (cache == null) {
            cache = LruFileCache.open(secondary as File)
            quaternary = cache
        }
        return cache
    }

    /**
     * Returns a copy made under the list's monitor, so callers can iterate while fragments are
     * added. An empty list returns the shared empty list without locking.
     */
    fun getAddedFragments(): List<*> {
        val added = primary as ArrayList<*>
        if (added.isEmpty()) {
            return Collections.EMPTY_LIST
        }
        return synchronized(added) {
            ArrayList<Any?>(added)
        }
    }

    /**
     * Reads the current values map while holding the read lock.
     */
    fun getPreferenceValues(): Map<*, *> {
        val lock = (quaternary as ReentrantReadWriteLock).readLock()
        try {
            lock.lock()
            return tertiary as StringMap
        } finally {
            lock.unlock()
        }
    }

    /**
     * Caches the result in tertiary on the first call, with null meaning not yet checked; 0 is
     * PackageManager.PERMISSION_GRANTED. A missing permission is logged at debug level on every
     * call, not only the first.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (tertiary == null) {
            tertiary = (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0)
        }

        if (!(tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return tertiary as Boolean
    }

    /**
     * Same pattern with secondary as the cache slot, so the two permission checks never overwrite
     * each other.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (secondary == null) {
            secondary = (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0)
        }
        if (!(secondary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return secondary as Boolean
    }

    /**
     * Adds a state manager to the set of active fragments unless its fragment is already there.
     *
     * @param fragmentStateManager The state manager to add.
     */
    @Suppress("UNCHECKED_CAST")
    fun makeActive(fragmentStateManager: Any) {
        val f = FragmentManagerAccess.getFragment(fragmentStateManager)
        val who: String = FragmentManagerAccess.getWho(f)
        val active = secondary as HashMap<String, Any?>
        // An existing non-null entry wins. A null entry left by makeInactive is replaced, so a
        // fragment can become active again under the same who.
        if (active[who] != null) {
            return
        }
        active[who] = fragmentStateManager
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set $f")
        }
    }

    /**
     * Removes a state manager from the set of active fragments.
     *
     * @param fragmentStateManager The state manager to remove.
     */
    fun makeInactive(fragmentStateManager: Any) {
        @Suppress("UNCHECKED_CAST")
        val mActive: HashMap<String?, Any?> =
            (secondary as HashMap<String?, Any?>)
        val f = FragmentManagerAccess.getFragment(fragmentStateManager)
        // A retained fragment is also removed from the retained set in quaternary, before the
        // identity check below.
        if (f.retainInstance) {
            FragmentManagerAccess.removeRetainedFragment(quaternary!!, f)
        }
        // The entry is cleared only if it still belongs to this exact state manager, so an older
        // manager cannot evict a newer one for the same who. The key stays in the map with a null
        // value.
        if (mActive[FragmentManagerAccess.getWho(f)] === fragmentStateManager) {
            // Logs only when a non-null entry was actually cleared.
            if (mActive.put(FragmentManagerAccess.getWho(f), null) != null && FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "Removed fragment from active set $f")
            }
        }
    }

    /**
     * Fetches fresh values for the plugin's path and account while holding the write lock, so
     * readers wait during the fetch; the new map then replaces tertiary.
     */
    fun reloadPreferences() {
        val lock = (quaternary as ReentrantReadWriteLock).writeLock()
        try {
            lock.lock()
            val plugin = primary as PluginDetails
            val values: StringMap = JamiService.getPluginPreferencesValues(plugin.path, plugin.accountId)
            tertiary = values
        } finally {
            lock.unlock()
        }
    }

    /**
     * Runs [load] once, guarded by the lock so that concurrent callers wait for the first run.
     */
    suspend fun ensureLoaded() {
        // Fast path without locking once loading has completed.
        if ((secondary as CompletionSignal).isDone()) return
        val lock = primary as AsyncLock
        lock.lock()
        try {
            // Checked again under the lock, because another caller may have finished loading while
            // this one waited.
            if (!(secondary as CompletionSignal).isDone()) {
                // If load throws, the signal stays incomplete and the next caller retries; the
                // lock is still released.
                load()
                (secondary as CompletionSignal).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * A null value removes the key. Either way the previous bundle for the key, or null, is
     * returned.
     */
    fun setSavedState(key: String, value: Bundle?): Bundle? {
        @Suppress("UNCHECKED_CAST")
        val map = tertiary as HashMap<String, Bundle>
        return if (value == null) {
            map.remove(key)
        } else map.put(key, value)
    }

    /**
     * The shared instance is built with kind 0, so only its quaternary slot holds an empty deque.
     * Creation is synchronized, so concurrent first calls get the same instance.
     */
    companion object {
        @JvmField
        var instance: TaggedWorker? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): TaggedWorker {
            var current = instance
            if (current == null) {
                current = TaggedWorker(0.toByte())
                instance = current
            }
            return current
        }
    }
}
