/*
 * Implements many unrelated callbacks in one class, each method casting the shared target to the
 * one type it works on, so an instance answers only the methods that match what it was built with.
 * The search-view methods build the expand and collapse animation from a SearchTransitionState;
 * getSearchBarOffset, computeEndOffset and createPlaceholderAnimator supply offsets that
 * createTranslateAnimator turns into translate-to-zero animations. The Bundle methods read
 * notification parameters through getRawParam, which every typed getter calls first. The other
 * methods handle TV home and contact screens, QR scanning, copying a stream to a file, camera
 * provider shutdown, an atomic creation state and child measurements for a layout helper.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.icu.text.MeasureFormat
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.animation.Interpolator
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.chip.Chip
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import cx.ring.R
import cx.ring.client.MediaViewerFragment
import cx.ring.client.RingtoneActivity
import cx.ring.settings.SettingsFragment
import cx.ring.settings.SettingsPresenter
import cx.ring.tv.account.TVExportWizard
import cx.ring.tv.account.TVShareActivity
import cx.ring.tv.contact.TVContactFragment
import cx.ring.tv.search.SearchActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max

import org.json.JSONArray
import org.json.JSONException

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour of the callbacks
 * that have more than one variant, [target] is the object they work on.
 */
class DispatchAdapter(
    val target: Any?,
    val kind: Byte,
) : ItemSelectionListener,
    AsyncTransform,
    Consumer3,
    ValueFunction,
    ProviderBase,
    DataStoreSource,
    ChildBoundsCallback,
    CustomCondition,
    SearchProvider,
    RowItemClickListener,
    Mapper,
    ContinuationBase2,
    BarcodeCallback,
    KeyboardDismissListener {

    /** The search bar an adapter built around one listens for (Java reads it as a field). */
    @JvmField
    val searchBar: Any? = target

    /**
     * Pairs a new IntervalTimer built with 500L with kind 9; kind is read only by accept,
     * onFailure and onSuccess, so other methods depend on the target's type alone.
     */
    constructor() : this(IntervalTimer(500L), 9)

    /**
     * Kind 2 makes accept treat each value as a Location and post it through this forwarder's
     * handler.
     */
    constructor(locationForwarder: LocationForwarder, settings: LocationSettings) : this(locationForwarder, 2)

    /**
     * Copies the bundle, so changes to the caller's Bundle after construction do not reach
     * getRawParam, the typed getters or filterBundle.
     */
    constructor(bundle: Bundle) : this(Bundle(bundle), 10)

    /**
     * Holds the given controller in an InsetsControllerImpl with no view, under the same kind 25
     * as the View constructor.
     */
    constructor(controller: WindowInsetsController) : this(
        InsetsControllerImpl(null, 23).also { it.controller = controller },
        25,
    )

    /**
     * Starts a new atomic state at PENDING; startCreating moves it to CREATING and
     * markStateCreated then sets CREATED.
     */
    constructor(owner: StateOwner) : this(AtomicFactory.create(CreationState.PENDING), 22)

    /**
     * Picks the insets implementation by API level: from 30 on the view is wrapped in
     * InsetsControllerImpl, below that in LegacyInsetsController; both end up with kind 25.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl(view, 23).also { it.view = view }
        } else {
            LegacyInsetsController(view, 23)
        },
        25,
    )

    /**
     * Matcher.find resumes after the previous match, so each call reports whether one more match
     * exists and returns false once the input is used up.
     */
    override fun isSatisfied(): Boolean {
        val t = target as Matcher

        return t.find()
    }

    /**
     * Vertical distance between the search bar's centre and the toolbar container's centre. With a
     * container top of 0 and height 56 the centre is 28; a bar at top 100 with height 48 has
     * centre 124, giving 96. Animators start views at this Y offset and move them to 0.
     */
    fun getSearchBarOffset(): Int {
        val t = target as SearchTransitionState

        val toolbarContainer = t.toolbarContainer
        val toolbarTop = toolbarContainer.top
        val toolbarCenterY = toolbarContainer.height / 2 + toolbarTop
        val searchBarTop = t.getTopInParent(t.searchBar)
        val searchBarHeight = t.searchBar!!.height

        return searchBarHeight / 2 + searchBarTop - toolbarCenterY
    }

    /**
     * Chooses the view to line up with: the placeholder text, unless it is empty or the view is
     * being shown, in which case the search bar's main text view. The X offset is the difference
     * of their left edges; in RTL the width difference is added so right edges meet instead. For
     * example, a left gap of 10, a 200-wide reference and a 150-wide view give 60 in RTL and 10
     * otherwise.
     */
    fun createPlaceholderAnimator(
        view: View,
        show: Boolean,
    ): AnimatorSet {
        val t = target as SearchTransitionState

        var placeholderView: TextView = t.searchBar!!.placeholderTextView!!
        if (TextUtils.isEmpty(placeholderView.text) || show) {
            placeholderView = t.searchBar!!.textView!!
        }

        val startXOffset = t.getLeftInParent(placeholderView) - t.getLeftInParent(view)
        val xOffset =
            if (GeneralUtils.isRtl(t.searchBar)) {
                startXOffset + (placeholderView.width - view.width)
            } else {
                startXOffset
            }

        return createTranslateAnimator(show, view, xOffset, getSearchBarOffset())
    }

    /**
     * Branches on kind; any kind without its own case falls into the else branch, which expects a
     * Tuple of Account and Conversation.
     */
    override fun accept(value: Any?) {
        when (kind.toInt()) {
            2 -> {
                // postAtTime with uptime 0 is already due, so the task runs as soon as the
                // handler's looper reaches it; the token lets the forwarder remove tasks still
                // queued. A null handler drops the location.
                val location = value as Location
                val forwarder = target as LocationForwarder
                val handler = forwarder.handler
                handler?.postAtTime(LocationDispatchTask(forwarder, location, 0), forwarder.token, 0L)
            }

            3 -> {
                val duration = value as Long
                val chip: TextView = (target as ItemBinding).durationChip as Chip
                // Formats the duration with the short width into the chip, replacing any earlier
                // text.
                chip.text = SharedUtils.formatDuration(duration, MeasureFormat.FormatWidth.SHORT)
            }

            5 -> {
                // Keeps the contacts row at index 1 of the home rows in step with the conversation
                // list; this requires at least two rows to be present.
                val list = value as List<*>
                val fragment = (target as TVHomePresenter).getView() as TVHomeFragment?
                if (fragment != null) {
                    val rowsAdapter = fragment.rowsAdapter
                    val rows = rowsAdapter.items
                    // Compared by identity, so the row counts as shown only if the exact
                    // contactsRow object sits at index 1.
                    val hasContactsRow = (rows[1] as CardRow?) === fragment.contactsRow
                    val cards = ArrayList<ContactCardItem>(CollectionUtils.sizeOrDefault(list, 10))
                    @Suppress("UNCHECKED_CAST")
                    for (conversation in list as List<ConversationModel>) {
                        cards.add(ContactCardItem(conversation, CardType.CONTACT_WITH_USERNAME))
                    }
                    // cards is empty exactly when the list is, so an empty list removes a shown
                    // row and otherwise does nothing.
                    if (hasContactsRow && cards.isEmpty()) {
                        rowsAdapter.removeAt(1)
                    } else if (!list.isEmpty()) {
                        // The row and its adapter are created once, on the first non-empty list,
                        // and reused later.
                        if (fragment.contactsRow == null) {
                            val selector = CardSelector(7)
                            val presenter = fragment.cardPresenter
                            fragment.contactsAdapter = RowItemsAdapter(Objects.requireNonNull(presenter))
                            val header = RowHeader(fragment.d1(R.string.tv_conversations_row), 0)
                            fragment.contactsRow = CardRow(header, fragment.contactsAdapter, selector)
                        }
                        val contactsAdapter = fragment.contactsAdapter!!
                        // The diff callback lets the adapter update only the cards that changed
                        // instead of rebuilding the row.
                        contactsAdapter.setItems(cards, fragment.diffCallback)
                        // Insertion and its notification happen only when the row was missing; a
                        // row already on screen is refreshed by setItems alone.
                        if (!hasContactsRow) {
                            val row = fragment.contactsRow!!
                            rows.add(1, row)
                            (rowsAdapter.observable as AdapterObservable).notifyInserted(1, 1)
                        }
                    }
                }
            }

            7 -> {
                Toast.makeText((target as MediaViewerFragment).requireContext(), R.string.error_unhandled_error, Toast.LENGTH_SHORT).show()
            }

            11 -> {
                ((target as ListenerHolder).listener as Refreshable).refresh()
            }

            15 -> {
                // The value is stored on the pending result before dispatch, so the dispatcher
                // sees it; with nothing pending the value is dropped.
                val pending = (target as CallbackOwner).pendingResult
                if (pending != null) {
                    pending.value = value
                    pending.dispatcher.dispatch(pending)
                }
            }

            18 -> {
                val context: Context = target as RingtoneActivity
                Toast.makeText(context, context.getString(R.string.ringtone_error), Toast.LENGTH_SHORT).show()
            }

            23 -> {
                val state = value as SettingsState
                val fragment = (target as SettingsPresenter).getView() as SettingsFragment?
                if (fragment != null) {
                    // Called before any field is replaced, so the fragment is prepared before the
                    // new settings are applied.
                    fragment.prepareForUpdate()
                    val settings = state.settings
                    val privacy = state.privacySettings
                    fragment.privacySettings = privacy
                    fragment.settings = settings
                    // Keeps the switch listeners from reacting to the values set below
                    fragment.updatingUi = true
                    val binding = fragment.binding
                    // With no binding only the fragment's fields change; the switches are updated
                    // the next time they are bound from those fields.
                    if (binding != null) {
                        (binding.runOnStartupSwitch as MaterialSwitch).isChecked = settings.runOnStartup
                        (binding.pushNotificationsSwitch as MaterialSwitch).isChecked = settings.pushNotifications
                        (binding.typingIndicatorSwitch as MaterialSwitch).isChecked = settings.typingIndicator
                        (binding.linkPreviewsSwitch as MaterialSwitch).isChecked = settings.linkPreviews
                        (binding.hardwareAccelerationSwitch as MaterialSwitch).isChecked = settings.hardwareAcceleration
                        (binding.videoByDefaultSwitch as MaterialSwitch).isChecked = settings.videoByDefault
                        (binding.privacySwitch as MaterialSwitch).isChecked = privacy.enabled
                    }
                    // Cleared only after every switch is set, so later user toggles are handled
                    // again.
                    fragment.updatingUi = false
                    fragment.notificationVisibility = settings.notificationVisibility
                }
            }

            else -> {
                // Builds the overview row for the TV contact screen: avatar, a set of actions
                // chosen from the conversation's state, and an optional live update of the actions
                // from the peer's services.
                val pair = value as Tuple
                val account = pair.first as DeviceAccount
                val conversation = pair.second as ConversationModel
                val fragment = (target as ContactPresenter).getView() as TVContactFragment?
                if (fragment != null) {
                    val uri = conversation.uri
                    val context = fragment.N1()
                    fragment.currentConversation = conversation
                    // A new row is built on each call and put into the fragment's rows adapter at
                    // the end.
                    val row = OverviewRow(null)
                    val actionPresenter = CardPresenter()
                    row.actionPresenter = actionPresenter
                    row.actionsAdapter = RowItemsAdapter(actionPresenter)
                    row.item = conversation
                    val builder = AvatarBuilder()
                    builder.withConversation(conversation)
                    builder.presenceEnabled = false
                    val avatar = builder.build(context)
                    avatar.intrinsicSize = fragment.avatarSize
                    // Listeners are held weakly; cleared ones are removed without advancing i, and
                    // for each live one the pending image update is removed before it is posted
                    // again, so at most one update stays queued.
                    if (row.image !== avatar) {
                        row.image = avatar
                        val listeners = row.listeners
                        if (listeners != null) {
                            var i = 0
                            while (i < listeners.size) {
                                val listener = (listeners[i] as WeakReference<*>).get() as OverviewPresenter.Listener?
                                if (listener == null) {
                                    listeners.removeAt(i)
                                    continue
                                }
                                val handler = OverviewPresenter.HANDLER
                                val update = listener.viewHolder.imageUpdater
                                handler.removeCallbacks(update)
                                handler.post(update)
                                i++
                            }
                        }
                    }

                    val actions = RowItemsAdapter()
                    // Request mode offers actions 1, 2 and 3; a peer that is not a swarm and not
                    // in the account's contacts gets action 4 when there is no request and actions
                    // 1 to 3 when there is one; everyone else gets actions 0 and 5.
                    if (conversation.mode.value == ConversationMode.Request) {
                        actions.add(OverviewAction(1L, fragment.c1().getString(R.string.tv_action_accept), null))
                        actions.add(OverviewAction(2L, fragment.c1().getString(R.string.request_decline), null))
                        actions.add(OverviewAction(3L, fragment.c1().getString(R.string.tv_action_block), null))
                    } else if (!uri.isSwarm() && account.contacts.get(uri.uri) as FilterState? == null) {
                        if (conversation.request == null) {
                            actions.add(OverviewAction(4L, fragment.c1().getString(R.string.tv_action_add_contact), null))
                        } else {
                            actions.add(OverviewAction(1L, fragment.c1().getString(R.string.tv_action_accept), null))
                            actions.add(OverviewAction(2L, fragment.c1().getString(R.string.request_decline), null))
                            actions.add(OverviewAction(3L, fragment.c1().getString(R.string.tv_action_block), null))
                        }
                    } else {
                        val callLabel = fragment.c1().getString(R.string.tv_action_call)
                        actions.add(OverviewAction(0L, callLabel, context.getDrawable(R.drawable.ic_call_24)))
                        val secondLabel = fragment.c1().getString(R.string.video_call)
                        actions.add(OverviewAction(5L, secondLabel, context.getDrawable(R.drawable.baseline_videocam_24)))
                        if (!conversation.isGroup()) {
                            // First member of the conversation that is not the local user
                            var member: FilterState? = null
                            for (candidate in conversation.contacts.values) {
                                if (!(candidate as FilterState).isUser) {
                                    member = candidate
                                    break
                                }
                            }
                            if (member != null) {
                                val memberUri = member.uri.asString()
                                // Disposes the previous subscription first, so only the newest
                                // peer-services stream updates the actions and the row.
                                val previous = fragment.peerServicesDisposable
                                if (previous != null) {
                                    DisposeHelper.dispose(previous)
                                }
                                val services =
                                    fragment.peerServicesService.getServices(
                                        fragment.mConversationPath.accountId,
                                        memberUri,
                                    )
                                val source = SourceAdapter(services)
                                // Results are observed on the UI scheduler before CallbackWrapper
                                // touches the actions, the fragment and the row.
                                val scheduled = source.observeOn(fragment.uiScheduler)
                                val observer =
                                    DisposableWrapper(
                                        CallbackWrapper(actions, fragment, row, 16),
                                        ErrorHandlers.ON_ERROR,
                                    )
                                scheduled.subscribe(observer)
                                // The subscriber is kept so the next call can dispose it.
                                fragment.peerServicesDisposable = observer
                            }
                        }
                    }

                    // Installing a new actions adapter gives it the row's action presenter when it
                    // has no presenter selector, then rebinds the action grid of every live
                    // listener, dropping cleared ones as above.
                    if (actions !== row.actionsAdapter) {
                        row.actionsAdapter = actions
                        if (actions.presenterSelector == null) {
                            actions.setPresenter(row.actionPresenter)
                        }
                        val listeners = row.listeners
                        if (listeners != null) {
                            var i = 0
                            while (i < listeners.size) {
                                val listener = (listeners[i] as WeakReference<*>).get() as OverviewPresenter.Listener?
                                if (listener == null) {
                                    listeners.removeAt(i)
                                    continue
                                }
                                val holder = listener.viewHolder
                                holder.bridgeAdapter.setAdapter(row.actionsAdapter)
                                holder.actionsGrid.setAdapter(holder.bridgeAdapter)
                                // Cached from the bridge adapter after it is rebound, so the count
                                // matches the new actions.
                                holder.actionCount = holder.bridgeAdapter.getItemCount()
                                i++
                            }
                        }
                    }

                    val rowsAdapter = fragment.rowsAdapter
                    // An empty adapter gets the row appended; otherwise index 0 is replaced and a
                    // change of one item at 0 is reported. A null adapter leaves the row unused.
                    if (rowsAdapter != null && rowsAdapter.items.size == 0) {
                        fragment.rowsAdapter?.add(row)
                    } else {
                        val adapter = fragment.rowsAdapter
                        if (adapter != null) {
                            adapter.items.set(0, row)
                            (adapter.observable as AdapterObservable).notifyChanged(0, 1)
                        }
                    }
                }
            }
        }
    }

    override fun apply(value: Any?): Any {
        // The single value is wrapped in a one-element array because the zipper takes an array; a
        // null result throws with the message below.
        val result = ((target as MultiSourceObservable).second as MapperFunction).apply_2(arrayOf(value))
        Objects.requireNonNull(result, "The zipper returned a null value")
        return result
    }

    override fun barcodeResult(result: BarcodeResult) {
        val t = target as TVAccountExportStep1Fragment

        val text = result.text
        // The comparison is case-sensitive, so only codes starting with exactly this prefix are
        // handled and any other scan is ignored.
        if (!text.startsWith("jami-auth://", false)) {
            return
        }
        Log.i("TVAccountExportStep1Fragment", "QR scanned: ${result.text}")
        (t.binding!!.barcodeView as DecoratedBarcodeView).pause()
        (t.binding!!.barcodeView as DecoratedBarcodeView).barcodeView.stopDecoding()
        TVAccountExportStep1Fragment.updateState(t, null, 2)
        val wizard = t.requireActivity() as TVExportWizard
        (wizard.viewModelLazy.value as WizardViewModelHolder).onAuthUriScanned(result.text)
    }

    /**
     * Candidate points from the scanner are not used.
     */
    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }

    override fun updateData(
        transform: UpdateTransform,
        continuation: SuspendContinuation,
    ): Any? {
        val t = target as DataStoreSource
        // Wraps the transform before delegating, and returns the target's result unchanged,
        // including a suspension marker.
        return t.updateData(TransformWrapper(transform, null, 0), continuation)
    }

    override fun onItemClicked(
        itemViewHolder: PresenterViewHolder,
        item: Any,
        rowViewHolder: RowViewHolder?,
        row: Any,
    ) {
        val fragment = target as TVHomeFragment

        // A contact card opens the contact screen, queued after the home fragment in one
        // back-stack entry named by the contact fragment's tag, so Back returns to the home
        // screen.
        if (item is ContactCardItem) {
            val conversation = item.conversation
            val contactFragment: Fragment = TVContactFragment()
            val accountId = conversation.accountId
            val uri = conversation.uri
            val uriString = uri.asString()
            val bundle = Bundle()
            // These two keys carry the conversation URI and account id to the new fragment as its
            // arguments.
            bundle.putString("cx.ring.conversationUri", uriString)
            bundle.putString("cx.ring.accountId", accountId)
            contactFragment.arguments = bundle
            val manager = fragment.b1()
            val transaction = TransactionRecord(manager)
            transaction.reorderingAllowed = true
            val currentManager = fragment.l0
            // The home fragment must belong to the same manager as the transaction before an op
            // for it is queued; the error text calls that op a hide.
            if (currentManager != null && currentManager !== transaction.manager) {
                throw IllegalStateException(
                    "Cannot hide Fragment attached to a different FragmentManager. Fragment " +
                        fragment.toString() + " is already attached to a FragmentManager.",
                )
            }
            transaction.addOp(FragmentOp(4, fragment))
            val tag = TVContactFragment.TAG
            transaction.doAddOp(R.id.tv_main_container, contactFragment, tag, 1)
            transaction.addToBackStack(tag)
            transaction.commitInternal(false)
            return
        }
        if (item is HeaderActionItem) {
            try {
                // Header actions are chosen by ordinal: 2 goes to the presenter, 3 adds the
                // account step fragment, 4 opens sharing for the current account, 5 opens search,
                // and any other value does nothing.
                val ordinal = item.type.ordinal
                if (ordinal == 2) {
                    fragment.presenter.onActionSelected()
                    return
                }
                if (ordinal != 3) {
                    var from: String? = null
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            fragment.V1(Intent(fragment.W0(), SearchActivity::class.java), null)
                            return
                        }
                    } else {
                        // With no account or no URI, ordinal 4 falls through and does nothing.
                        val account = fragment.presenter.accountSubject.getValue()
                        if (account != null) {
                            from = account.getUri(false)
                        }
                        if (from != null) {
                            val image = (itemViewHolder.view as ImageHolder).mainImageView
                            val shareAccountIntent =
                                Intent(fragment.W0(), TVShareActivity::class.java)
                                    .putExtra("account_uri", from)
                            // The image view under the tag "photo" becomes a shared element, so
                            // the share screen opens with a transition from that view.
                            val opts =
                                (SceneTransitions.make(fragment.L1(), image, "photo").options as ActivityOptions)
                                    .toBundle()
                            fragment.V1(shareAccountIntent, opts)
                            return
                        }
                    }
                } else {
                    val accountFragment: Fragment? = fragment.presenter.getView() as TVHomeFragment?
                    if (accountFragment != null) {
                        Fragments.add(accountFragment.parentFragmentManager, AccountStepFragment(), R.id.tv_account_container)
                        return
                    }
                }
            } catch (e: Exception) {
                // Any exception from these actions is logged and not rethrown, so a failed launch
                // leaves the screen as it was.
                Log.e(TVHomeFragment.TAG, "Error starting activity", e)
            }
        }
    }

    fun wrapWithOffset(transformable: Transformable): Transformable {
        // Identity transforms are returned unchanged; anything else is shifted by the negative of
        // the source's offset, so an offset of 12 gives OffsetTransform(-12, transformable).
        if (transformable is IdentityTransform) {
            return transformable
        }

        val t = target as OffsetSource
        return OffsetTransform(-t.getOffset(), transformable)
    }

    override fun onTransitionEnd(show: Boolean) {
        val t = target as SearchTransitionState

        val editText = t.editText
        // Content ends fully visible after showing and hidden after hiding, while the edit text
        // and search bar text are always restored to full alpha.
        t.setContentAlpha(if (show) 1f else 0f)
        editText.setAlpha(1f)
        if (t.searchBar != null) {
            t.searchBar!!.textView.setAlpha(1f)
        }
        // The clip and the root layout fields set during the animation are cleared so the view
        // draws normally afterwards.
        editText.setClipBounds(null)
        val rootLayout = t.rootLayout
        rootLayout.A = null
        rootLayout.B = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        rootLayout.invalidate()
        if (!show) {
            // The back event is cleared only after hiding, so the next transition starts without
            // it.
            t.backHelper.backEvent = null
        }
    }

    override fun getChildStart(view: View): Int {
        // Subtracting the left margin makes the child's start include its margin; children whose
        // layout params are not ItemLayoutParams fail the cast.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        val t = target as androidx.recyclerview.widget.RecyclerView.LayoutManager
        return t.getDecoratedLeft(view) - layoutParams.leftMargin
    }

    override fun getData(): ProviderBase {
        val pd = target as DataStoreSource
        return pd.getData()
    }

    override fun collect(
        collector: Collector,
        continuation: ContinuationRef,
    ): Any {
        val source = target as SourceFlow
        source.collect(CollectorWrapper(collector, 1), continuation)
        // Always reports suspension, whatever source.collect returned.
        return COROUTINE_SUSPENDED
    }

    override fun createTransitionAnimator(show: Boolean): AnimatorSet {
        val set = AnimatorSet()

        val t = target as SearchTransitionState

        val editText = t.editText
        val divider = t.divider
        val searchView = t.searchView
        val backHelper = t.backHelper
        val menuToolbar = t.menuToolbar

        // The toolbar animator is added only when no back event is stored.
        if (t.backEvent == null) {
            set.playTogether(createToolbarAnimator(show))
        }

        // Shows use 300 ms and hides 250 ms for most parts; the scrim also waits 100 ms when
        // showing, so a show lasts at least 400 ms in total.
        val interpolator: Interpolator = if (show) Interpolators.LINEAR else Interpolators.EASING
        val scrimAnimator = ValueAnimator.ofFloat(0f, 1f)
        scrimAnimator.setDuration(if (show) 300L else 250L)
        scrimAnimator.setStartDelay(if (show) 100L else 0L)
        scrimAnimator.setInterpolator(DelayUtils.of(show, interpolator))
        scrimAnimator.addUpdateListener(ViewFloatAccessor.alphaListener(t.scrim))

        val rootLayout = t.rootLayout
        // Saved back-helper bounds are used when present; otherwise the expanded bounds are the
        // search view's frame and the collapsed bounds are the search bar's rectangle relative to
        // the root layout.
        var endBounds: Rect? = backHelper.expandedBounds
        var startBounds: Rect? = backHelper.collapsedBounds
        if (endBounds == null) {
            endBounds = Rect(searchView.left, searchView.top, searchView.right, searchView.bottom)
        }
        if (startBounds == null) {
            startBounds = GeneralUtils.boundsRelativeTo(rootLayout, t.searchBar)
        }
        // One mutable Rect shared by the evaluator and the corner listener, so each frame's bounds
        // are written in place and read for the corners.
        val currentBounds = Rect(startBounds)
        val cornerSize = t.searchBar!!.cornerSize
        val cornerRadii = rootLayout.cornerRadii
        val expandedRadii = backHelper.expandedCornerRadii()
        // Eight values are the x and y radii of the four corners; each takes the larger of the
        // root's current radius and the expanded radius, so radii of 0 and 28 start at 28.
        val startRadii =
            floatArrayOf(
                max(cornerRadii[0], expandedRadii[0]),
                max(cornerRadii[1], expandedRadii[1]),
                max(cornerRadii[2], expandedRadii[2]),
                max(cornerRadii[3], expandedRadii[3]),
                max(cornerRadii[4], expandedRadii[4]),
                max(cornerRadii[5], expandedRadii[5]),
                max(cornerRadii[6], expandedRadii[6]),
                max(cornerRadii[7], expandedRadii[7]),
            )
        val boundsAnimator = ValueAnimator.ofObject(BoundsEvaluator(currentBounds), startBounds, endBounds)
        boundsAnimator.addUpdateListener(CornerUpdateListener(this, cornerSize, startRadii, currentBounds))
        boundsAnimator.setDuration(if (show) 300L else 250L)
        val easing = Interpolators.EASING
        boundsAnimator.setInterpolator(DelayUtils.of(show, easing))

        val contentAnimator = t.createContentAnimator(show)

        val contentAnimatorSet = AnimatorSet()
        val contentFadeAnimator = ValueAnimator.ofFloat(0f, 1f)
        contentFadeAnimator.setDuration(if (show) 150L else 83L)
        contentFadeAnimator.setStartDelay(if (show) 75L else 0L)
        val linear = Interpolators.LINEAR
        contentFadeAnimator.setInterpolator(DelayUtils.of(show, linear))
        val contentContainer = t.contentContainer
        contentFadeAnimator.addUpdateListener(ViewFloatAccessor.alphaListener(divider, contentContainer))
        val contentTranslationAnimator =
            ValueAnimator.ofFloat(contentContainer.height * 0.050000012f / 2.0f, 0f)
        contentTranslationAnimator.setDuration(if (show) 300L else 250L)
        contentTranslationAnimator.setInterpolator(DelayUtils.of(show, easing))
        contentTranslationAnimator.addUpdateListener(ViewFloatAccessor.translationYListener(divider))
        // Pairs with the translation above: the container grows from 95 percent to full size.
        val contentScaleAnimator = ValueAnimator.ofFloat(0.95f, 1f)
        contentScaleAnimator.setDuration(if (show) 300L else 250L)
        contentScaleAnimator.setInterpolator(DelayUtils.of(show, easing))
        contentScaleAnimator.addUpdateListener(ViewFloatAccessor.of(ViewFloatSetter(22), contentContainer))
        contentAnimatorSet.playTogether(contentFadeAnimator, contentTranslationAnimator, contentScaleAnimator)

        val headerContainer = t.headerContainer
        val headerAnimatorSet =
            createTranslateAnimator(show, headerContainer, computeEndOffset(headerContainer), getSearchBarOffset())
        val toolbarAnimatorSet =
            createTranslateAnimator(
                show,
                menuToolbar,
                computeEndOffset(menuToolbar) - (t.searchBar!!.paddingEnd - menuToolbar.paddingEnd),
                getSearchBarOffset(),
            )

        val menuTransformAnimator = ValueAnimator.ofFloat(0f, 1f)
        menuTransformAnimator.setDuration(if (show) 300L else 250L)
        menuTransformAnimator.setInterpolator(DelayUtils.of(show, easing))
        // Without t0 set the animator keeps only its timing and has no listener.
        if (searchView.t0) {
            val menuView = ToolbarViews.actionMenuView(menuToolbar)
            val toolbarMenuView = ToolbarViews.actionMenuView(t.toolbar)
            menuTransformAnimator.addUpdateListener(MenuCrossFadeListener(menuView, toolbarMenuView))
        }

        val editTextAnimatorSet = createPlaceholderAnimator(editText, show)
        val prefixAnimatorSet = createPlaceholderAnimator(t.prefixView, show)

        val textAnimatorSet = AnimatorSet()
        // These two checks are complementary: when the texts differ the text cross-fade animator
        // runs, and when they match the edit text is revealed by widening a mask from the search
        // bar text's width to its own. With no search bar neither runs.
        if (t.searchBar != null && !TextUtils.equals(editText.text, t.searchBar!!.text)) {
            val textAnimator = ValueAnimator.ofFloat(0f, 1f)
            textAnimator.addUpdateListener(UpdateCallback(this, 12))
            textAnimatorSet.playTogether(textAnimator)
        }
        if (t.searchBar != null && TextUtils.equals(editText.text, t.searchBar!!.text)) {
            val mask = Rect(0, 0, editText.width, editText.height)
            val widthAnimator = ValueAnimator.ofInt(t.searchBar!!.textView.width, editText.width)
            widthAnimator.addUpdateListener(RectUpdateCallback(this, mask, 2))
            textAnimatorSet.playTogether(widthAnimator)
        }
        // The set's duration and interpolator apply to whichever text animator was added.
        textAnimatorSet.setDuration(if (show) 300L else 250L)
        textAnimatorSet.setInterpolator(DelayUtils.of(show, linear))

        // All parts play together with their own durations and delays, since the outer set has no
        // duration of its own.
        set.playTogether(
            scrimAnimator,
            boundsAnimator,
            contentAnimator,
            contentAnimatorSet,
            headerAnimatorSet,
            toolbarAnimatorSet,
            menuTransformAnimator,
            editTextAnimatorSet,
            prefixAnimatorSet,
            textAnimatorSet,
        )
        return set
    }

    override fun attachCompleter(completer: ResultCompleter): Any {
        val target = target as ContactBatch

        // Completer can be set only once; a second call fails the state check and keeps the first
        // completer.
        Checks.checkState("The result can only set once!", target.completer == null)
        target.completer = completer

        return "ListFuture[" + this + "]"
    }

    /** Resumable body that moves the shared state from PENDING to CREATING. */
    fun startCreating(to: ContinuationBase): Any? {
        val continuation: CreationContinuation

        // A set sign bit in the label marks a resumed call; the bit is cleared and the same
        // continuation is reused, so a label of 0x80000001 becomes 1. Any other continuation is
        // wrapped in a new one.
        if (to is CreationContinuation && (to.label and Int.MIN_VALUE) != 0) {
            to.label = to.label - Int.MIN_VALUE
            continuation = to
        } else {
            continuation = CreationContinuation(this, to)
        }

        val result = continuation.result
        when (continuation.label) {
            0 -> {
                SharedUtils.throwOnFailure(result)
                throw NullPointerException()
            }

            1 -> {
                SharedUtils.throwOnFailure(result)
                val t = target as AtomicState

                // The swap succeeds only from PENDING, so creation starts at most once; any other
                // current state throws.
                if (!t.compareAndSet(CreationState.PENDING, CreationState.CREATING)) {
                    throw NullPointerException()
                }
                return Unit
            }
        }

        // Labels other than 0 and 1 only log and return null.
        Logger2.error("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    override fun getParentStart(): Int {
        val t = target as androidx.recyclerview.widget.RecyclerView.LayoutManager
        return t.paddingLeft
    }

    override fun buildItems(flag: Boolean): List<Any> {
        // A new empty list is returned on each call, whatever the flag.
        val result = ArrayList<Any>()
        return result
    }

    override fun encode(
        data: Any,
        file: File,
        options: EncodeOptions,
    ): Boolean {
        val model = data as InputStream
        val pool = target as BufferPool
        var success = false
        // Takes a 64 KiB buffer from the pool; the finally block always returns it, on success and
        // on failure.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var os: OutputStream? = null

        try {
            os = FileOutputStream(file)
            var read: Int
            // Copies until read returns -1; the input stream is left open.
            while (model.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            os.close()
            // Set only after the whole copy and the close succeed, so any IOException returns
            // false and can leave the file partly written.
            success = true
        } catch (e: IOException) {
            // The failure is logged only when debug logging is enabled for this tag.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            os?.let {
                try {
                    // Closing again after a successful close has no effect; on failure this closes
                    // the file stream that the try block left open.
                    it.close()
                } catch (e: IOException) {
                    // Ignored
                }
            }
            pool.put(buffer)
        }
        return success
    }

    override fun startToolbarAnimation() {
        // Uses the hide timing (250 ms) and starts the animator immediately.
        createToolbarAnimator(false).start()
    }

    override fun setUpMenu() {
        val t = target as SearchTransitionState

        val menuToolbar = t.menuToolbar

        val menu = menuToolbar.getMenu()
        // Clearing first keeps repeated calls from adding the same menu items twice.
        menu?.clear()

        // Without a search bar menu the toolbar is hidden (GONE) and takes no space.
        if (t.hasSearchBarMenu()) {
            menuToolbar.m(t.searchBar!!.getMenuResId())
            SearchTransitionState.setUpMenuItems(menuToolbar)
            menuToolbar.setVisibility(View.VISIBLE)
        } else {
            menuToolbar.setVisibility(View.GONE)
        }
    }

    override fun getParentEnd(): Int {
        val t = target as androidx.recyclerview.widget.RecyclerView.LayoutManager
        return t.width - t.paddingRight
    }

    /** Shuts the provider down on the main thread, then clears its state. */
    override fun onFailure(error: Throwable) {
        // Only kind 0 shuts the provider down; every other kind ignores the failure.
        when (kind.toInt()) {
            0 -> {
                val t = target as ServiceBinder

                val shutdown = TaskRunnable2(t, 7)
                // Shutdown runs directly on the main thread; from any other thread it is posted
                // there and the caller waits up to 30 s on a latch.
                if (ThreadCheck.isMainThread()) {
                    shutdown.run()
                } else {
                    val latch = CountDownLatch(1)
                    // Fails if the main handler refuses the post.
                    Checks.checkState(
                        "Unable to post to main thread",
                        Handler(Looper.getMainLooper())
                            .post(LatchedRunnable(shutdown, latch, 11)),
                    )
                    try {
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException(
                                "Timeout to wait main thread execution",
                            )
                        }
                    } catch (interrupted: InterruptedException) {
                        // An interrupt while waiting is rethrown wrapped, so the caller sees an
                        // IllegalStateException instead of the interrupt.
                        throw CustomIllegalStateException(interrupted, 5)
                    }
                }
                val camera = t.cameraX as CameraXCore?
                val source: ListenableFuture<*>
                if (camera != null) {
                    val host = camera.cameraHost
                    FutureCallbacks.addCallback(host.deinitFuture, ProviderCallback(t, 4))
                    val cameraX = t.cameraX as CameraXCore
                    // Under the camera's lock, pending retry messages with the token are removed
                    // and the shutdown future is chosen from the state index. Index 0 sets state 5
                    // and returns an already finished future, 1 throws, 2 and 3 set state 5, shut
                    // the executor down and create a new future, and any other index reuses the
                    // stored future.
                    source =
                        synchronized(cameraX.lock) {
                            cameraX.handler.removeCallbacksAndMessages("retry_token")
                            val stateIndex = StateMapping.ordinalOf(cameraX.state)
                            if (stateIndex != 0) {
                                if (stateIndex == 1) {
                                    throw IllegalStateException(
                                        "CameraX could not be shutdown when it is initializing.",
                                    )
                                }
                                if (stateIndex == 2 || stateIndex == 3) {
                                    cameraX.state = 5
                                    CameraXCore.shutdownExecutor(cameraX.executor)
                                    cameraX.shutdownFuture =
                                        AndroidUtils.futureOf(ShutdownResolver(cameraX, 9))
                                }
                                cameraX.shutdownFuture
                            } else {
                                cameraX.state = 5
                                CompletedFuture.EMPTY
                            }
                        }
                } else {
                    source = CompletedFuture.EMPTY
                }
                // The provider's futures and camera collections are reset together under its lock,
                // so other code holding that lock sees the cleared state all at once.
                synchronized(t.lock) {
                    t.initFuture = null
                    t.shutdownFuture = source
                    (t.cameraMap as HashMap<*, *>).clear()
                    (t.cameraSet as HashSet<*>).clear()
                }
                // Called after the lock is released.
                t.update(null, null)
            }

            else -> {
            }
        }
    }

    override fun getChildAt(index: Int): View? {
        val t = target as androidx.recyclerview.widget.RecyclerView.LayoutManager

        val view = t.getChildAt(index)
        return view
    }

    override fun getChildEnd(view: View): Int {
        // Adds the right margin, matching getChildStart, so a child's extent includes both
        // margins.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        val t = target as androidx.recyclerview.widget.RecyclerView.LayoutManager
        return t.getDecoratedRight(view) + layoutParams.rightMargin
    }

    override fun onTransitionStart(show: Boolean) {
        val t = target as SearchTransitionState
        // Starts the content at the opposite alpha to the one onTransitionEnd sets.
        t.setContentAlpha(if (show) 0f else 1f)
    }

    fun getBooleanParam(key: String): Boolean {
        val value = getRawParam(key)
        // True for "1" or any casing of "true"; "yes", an empty value or a missing key give false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Moves the toolbar's navigation button and action menu from the search bar's matching views
     * back to their own places; a missing view is skipped, and with neither the set plays nothing
     * for the given duration.
     */
    fun createToolbarAnimator(
        z: Boolean,
    ): AnimatorSet {
        val set = AnimatorSet()

        val t = target as SearchTransitionState

        val toolbar = t.toolbar
        val toolbarBackButton = ToolbarViews.navigationButton(toolbar)
        if (toolbarBackButton != null) {
            // X offset between the search bar's navigation button and the toolbar's, used as the
            // start value of the animation that ends at 0.
            val offset = t.getTranslationXBetween(ToolbarViews.navigationButton(t.searchBar), toolbarBackButton)
            val translationAnimator = ValueAnimator.ofFloat(offset.toFloat(), 0f)
            translationAnimator.addUpdateListener(
                ViewFloatAccessor.of(
                    ViewFloatSetter(20),
                    toolbarBackButton,
                ),
            )
            val y = getSearchBarOffset().toFloat()
            val translationInverseAnimator = ValueAnimator.ofFloat(y, 0f)
            translationInverseAnimator.addUpdateListener(
                ViewFloatAccessor.translationYListener(toolbarBackButton),
            )
            set.playTogether(translationAnimator, translationInverseAnimator)
        }

        val toolbarMenu = ToolbarViews.actionMenuView(toolbar)
        if (toolbarMenu != null) {
            val menuOffset = t.getTranslationXBetween(ToolbarViews.actionMenuView(t.searchBar), toolbarMenu)
            val menuScaleAnimator = ValueAnimator.ofFloat(menuOffset.toFloat(), 0f)
            menuScaleAnimator.addUpdateListener(
                ViewFloatAccessor.of(
                    ViewFloatSetter(20),
                    toolbarMenu,
                ),
            )
            val y = getSearchBarOffset().toFloat()
            val menuInverseTranslation = ValueAnimator.ofFloat(y, 0f)
            menuInverseTranslation.addUpdateListener(ViewFloatAccessor.translationYListener(toolbarMenu))
            set.playTogether(menuScaleAnimator, menuInverseTranslation)
        }
        set.setDuration(if (z) 300L else 250L)
        set.setInterpolator(DelayUtils.of(z, Interpolators.EASING))
        return set
    }

    fun computeEndOffset(view: View): Int {
        // In RTL the offset is the search bar's left edge less the view's end margin; otherwise it
        // is the bar's right edge plus that margin less the search view's width. For a bar at 16
        // with width 328, a margin of 8 and a search view 360 wide, LTR gives 344 + 8 - 360 = -8.
        val marginEnd = (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        val t = target as SearchTransitionState
        val searchBarLeft = t.getLeftInParent(t.searchBar)
        if (GeneralUtils.isRtl(t.searchBar)) {
            return searchBarLeft - marginEnd
        }
        return t.searchBar!!.width + searchBarLeft + marginEnd - t.searchView.width
    }

    fun getRawParam(key: String): String? {
        val t = target as Bundle

        // A missing key with the short prefix is retried in its long form, so "gcm.n.title" also
        // finds "gcm.notification.title". When neither is present the lookup of the original key
        // returns null.
        if (!t.containsKey(key) && key.startsWith("gcm.n.")) {
            val legacyKey =
                if (!key.startsWith("gcm.n.")) {
                    key
                } else {
                    key.replace("gcm.n.", "gcm.notification.")
                }
            if (t.containsKey(legacyKey)) {
                val resolvedKey: String = legacyKey
                return t.getString(resolvedKey)
            }
        }

        return t.getString(key)
    }

    fun getLocalizedParam(
        res: Resources,
        packageName: String,
        key: String,
    ): String? {
        val value: String? = getRawParam(key)
        // A direct value wins. Otherwise "<key>_loc_key" names a string resource in packageName,
        // formatted with the array from "<key>_loc_args" when one parses. A missing resource or
        // format arguments that do not fit give null.
        if (!TextUtils.isEmpty(value)) {
            return value
        } else {
            val locKey = getRawParam("${key}_loc_key")
            if (TextUtils.isEmpty(locKey)) {
                return null
            } else {
                // getIdentifier returns 0 when no string with that name exists in the package.
                val resId = res.getIdentifier(locKey, "string", packageName)
                if (resId == 0) {
                    Log.w(
                        "NotificationParams",
                        "${stripGcmPrefix(
                            "${key}_loc_key",
                        )} resource not found: $key Default value will be used.",
                    )
                    return null
                } else {
                    val locArgs = getJsonArrayParam("${key}_loc_args")
                    val formatArgs: Array<String>? =
                        locArgs?.let { array ->
                            Array<String>(array.length()) { i ->
                                array.optString(
                                    i,
                                )
                            }
                        }
                    // With no arguments, or malformed ones, the resource is returned unformatted.
                    return if (formatArgs == null) {
                        res.getString(resId)
                    } else {
                        try {
                            res.getString(resId, *formatArgs)
                        } catch (e: MissingFormatArgumentException) {
                            Log.w(
                                "NotificationParams",
                                "Missing format argument for ${stripGcmPrefix(
                                    key,
                                )}: ${formatArgs.contentToString()}" + " Default value will be used.",
                                e,
                            )
                            null
                        }
                    }
                }
            }
        }
    }

    fun getJsonArrayParam(key: String): JSONArray? {
        val jsonStr: String? = getRawParam(key)
        // Missing or empty values give null; malformed JSON is logged and also gives null.
        return if (TextUtils.isEmpty(jsonStr)) {
            null
        } else {
            try {
                JSONArray(jsonStr)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key ${stripGcmPrefix(key)}: $jsonStr, falling back to default",
                )
                null
            }
        }
    }

    fun getIntParam(key: String): Int? {
        val value: String? = getRawParam(key)
        // "12" gives 12; "1.5" or "abc" logs a warning and gives null, as does an empty or missing
        // value.
        return if (!TextUtils.isEmpty(value)) {
            try {
                Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripGcmPrefix(key)}($value) into an int",
                )
                null
            }
        } else {
            null
        }
    }

    fun filterBundle(): Bundle {
        val t = target as Bundle

        // Keys are read from the original and removed from the copy, so the set being iterated is
        // never changed. Only "from" and keys starting with "google.c.a." remain: a bundle holding
        // "from", "google.c.a.e" and "gcm.n.title" keeps the first two.
        val filtered = Bundle(t)
        val keys: MutableIterator<String> = t.keySet().iterator()

        while (keys.hasNext()) {
            val key = keys.next()
            if (!key.startsWith("google.c.a.") && key != "from") {
                filtered.remove(key)
            }
        }

        return filtered
    }

    override fun onSuccess(result: Any?) {
        when (kind.toInt()) {
            // Kind 0 ignores success; every other kind runs the target task on the calling thread.
            0 -> {
            }

            else -> {
                val t = target as Runnable

                t.run()
            }
        }
    }

    fun markStateCreated() {
        val t = target as AtomicState

        // The swap to CREATED is unconditional and atomic; finding any previous value other than
        // CREATING throws after the swap has already happened.
        val previous = AtomicState.UPDATER.getAndSet(t, CreationState.CREATED)
        if (previous != CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    private fun ignoreError(e: Throwable) {
    }

    companion object {

        @JvmStatic
        fun stripGcmPrefix(key: String): String =
            if (key.startsWith("gcm.n.")) {
                val componentToSubstring = "gcm.n.".length
                key.substring(componentToSubstring)
            } else {
                key
            }

        @JvmStatic
        fun getBooleanParamStatic(extras: Bundle): Boolean {
            val key = "1"
            val prefix = "gcm.n.e"
            val legacyPrefix = "gcm.notification."
            val isLegacy = prefix.startsWith("gcm.n.")
            val effectivePrefix = if (!isLegacy) prefix else prefix.replace("gcm.n.", legacyPrefix)
            return key == extras.getString(prefix) || key == extras.getString(effectivePrefix)
        }

        @JvmStatic
        fun createTranslateAnimator(
            z: Boolean,
            view: View,
            i: Int,
            i1: Int,
        ): AnimatorSet {
            val measurementStartXTranslateAnimator = ValueAnimator.ofFloat(i.toFloat(), 0f)
            measurementStartXTranslateAnimator.addUpdateListener(
                ViewFloatAccessor.of(
                    ViewFloatSetter(
                        20,
                    ),
                    view,
                ),
            )

            val searchBarVerticalTranslateAnimator = ValueAnimator.ofFloat(i1.toFloat(), 0f)
            searchBarVerticalTranslateAnimator.addUpdateListener(
                ViewFloatAccessor.translationYListener(view),
            )

            val result = AnimatorSet()
            result.playTogether(measurementStartXTranslateAnimator, searchBarVerticalTranslateAnimator)
            result.duration = if (z) 300L else 250L
            result.interpolator = DelayUtils.of(z, Interpolators.EASING)

            return result
        }
    }
}
