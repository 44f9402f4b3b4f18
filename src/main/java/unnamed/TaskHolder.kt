/*
 * Acts as one of many small callbacks, chosen by the byte `kind` that each constructor sets, with
 * `payload` and `extra` holding that role's data. Each interface method casts the two slots to the
 * types its role expects, so a holder must only be used through the methods that match the
 * constructor that built it; any other call fails with a ClassCastException. The roles are:
 * turning telecom call state into an audio output state, combining suspend flow collections,
 * sizing an extended floating action button, and consuming errors or results. They also include
 * releasing encoder buffers, starting a background thread once, and dispatching fragment lifecycle
 * events to registered callbacks. Kind 24 is a grouped linked map: a circular list of groups
 * behind a sentinel head, indexed by a HashMap, where `takeFromCache` and `putInCache` maintain
 * recency order and `removeEldest` evicts from the far end.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.telecom.CallAudioState
import android.telecom.CallEndpoint
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.tabs.TabLayout

import cx.ring.R
import cx.ring.client.HomeActivity
import cx.ring.views.WizardViewPager

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import net.valdedor.daemon.JamiService

/**
 * Holds two values whose meaning depends on [kind]; shared implementation of several callbacks.
 */
class TaskHolder : Consumer3, io.reactivex.functions.Consumer<Any?>, PairCombiner, EncoderBufferCallback, AccountDataFlow, FabSize {

    /**
     * Fixed at construction; `invokeSuspend`, `accept` and `toString` branch on it, and kinds
     * without their own branch fall into each `else`.
     */
    val kind: Byte

    /**
     * Untyped slots whose runtime types are fixed by the constructor used. For kind 24, `payload`
     * is the sentinel head of the group list and `extra` is the key-to-group map.
     */
    @JvmField
    var payload : Any? = null
    @JvmField
    var extra : Any? = null

    /**
     * Stores `insets` in `payload` and `size` in `extra` under a caller-chosen kind.
     */
    constructor(insets: Any?, size: Any?, kind: Byte, bubble: Boolean) {
        this.kind = kind
        payload = insets
        extra = size
    }

    /**
     * Keeps `when` in `payload` and `view` in `extra` under a caller-chosen kind.
     */
    constructor(pool: Any?, `when`: Any?, view: View?, kind: Byte) {
        this.kind = kind
        payload = `when`
        extra = view
    }

    /**
     * Kind 24 builds an empty grouped map: a head GroupEntry with a null key that is never stored
     * in the map, plus the map itself. Any other code leaves both slots null.
     */
    constructor(code: Byte) {
        kind = code
        when (kind.toInt()) {
            24 -> {
                payload = GroupEntry(null)
                extra = HashMap<PoolKey, GroupEntry>()
            }
        }
    }

    /**
     * The AtomicBoolean in `payload` is the guard that `started()` flips, so the thread it
     * launches is started at most once per holder.
     */
    constructor(function: Runnable?) {
        kind = 21
        payload = AtomicBoolean(false)
        extra = function
    }

    /**
     * The Rect in `payload` is allocated once here, so the holder can reuse it instead of creating
     * one per call.
     */
    constructor(func: BoundsTarget?) {
        kind = 25
        extra = func
        payload = Rect()
    }

    /**
     * Retains the container and toolbar.
     */
    constructor(layoutContainer: RelativeLayout?, nav: MaterialToolbar?, list: RecyclerView?) {
        kind = 14
        payload = layoutContainer
        extra = nav
    }

    /**
     * Retains the container and the wizard pager.
     */
    constructor(layoutContainer: FrameLayout?, tabs: TabLayout?, tasks: WizardViewPager?) {
        kind = 11
        payload = layoutContainer
        extra = tasks
    }

    /**
     * Retains the pager and the tab layout.
     */
    constructor(layoutContainer: CoordinatorLayout?, back: ExtendedFloatingActionButton?, tasks: ViewPager2?, tabs: TabLayout?, nav: MaterialToolbar?) {
        kind = 12
        payload = tasks
        extra = tabs
    }

    /**
     * Kind 19 is a lifecycle dispatcher. A CopyOnWriteArrayList lets the notify methods iterate a
     * snapshot while a callback is removed from the same list mid-loop.
     */
    constructor(layoutContainer: FragmentManager) {
        kind = 19
        payload = CopyOnWriteArrayList<LifecycleCallbackHolder>()
        extra = layoutContainer
        synchronized(dispatchers) { dispatchers[layoutContainer] = WeakReference(this) }
    }

    /**
     * Kind 18 with an Animation in `payload` and `extra` null; the Animator constructor below
     * fills the opposite slot, so whichever slot is non-null tells which form is held.
     */
    constructor(a: Animation?) {
        kind = 18
        payload = a
        extra = null
    }

    constructor(animator: Animator?) {
        kind = 18
        payload = null
        extra = animator
    }

    /**
     * The argument order is reversed relative to the slots: `pool` goes to `extra` and `when` to
     * `payload`.
     */
    constructor(pool: Any?, `when`: Any?, kind: Byte) {
        this.kind = kind
        extra = pool
        payload = `when`
    }

    /**
     * Two colors with positions 0 and 1, one per endpoint.
     */
    constructor(response: Int, request: Int) {
        kind = 23
        payload = intArrayOf(response, request)
        extra = floatArrayOf(0f, 1f)
    }

    /**
     * Three colors with the middle one at position 0.5.
     */
    constructor(response: Int, validate: Int, request: Int) {
        kind = 23
        payload = intArrayOf(response, validate, request)
        extra = floatArrayOf(0f, 0.5f, 1f)
    }

    /**
     * Copies two parallel lists into arrays of length `colors.size`. `positions` must have at
     * least that many entries or the loop throws IndexOutOfBoundsException; extra positions are
     * ignored.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        kind = 23
        val size = colors.size
        payload = IntArray(size)
        extra = FloatArray(size)
        for (i in 0 until size) {
            (payload as IntArray)[i] = colors[i]
            (extra as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Builds an AudioOutputState (active route plus available routes) from telecom state.
     * `payload` is the DeviceHardwareService and `extra` the endpoint state. On API 34 and above
     * the CallEndpoint data is preferred. The CallAudioState route and mask are used only when
     * that data yields no current route and no routes. While playback is muted the active route
     * stays AudioRoutes.DEFAULT.
     */
    override fun apply(t: Any?, event: Any?): Any {
        val audioState = t as CallAudioState
        val isPreloading = event as Boolean?
        val service = payload as DeviceHardwareService
        val bridge = extra as CallEndpointState
        val audioInfo: Size = DeviceHardwareService.DEFAULT_SIZE
        var audioRecord = AudioRoutes.DEFAULT
        if (Build.VERSION.SDK_INT >= 34) {
            // When the endpoint list is empty but a current endpoint exists, that endpoint alone
            // becomes the list, so a known current route is never reported as unavailable.
            val availableEndpoints: Iterable<CallEndpoint> = if (bridge.availableEndpoints.isEmpty() && bridge.currentEndpoint != null) {
                listOf(bridge.currentEndpoint)
            } else bridge.availableEndpoints
            val routes = ListUtils.merge(audioRecord, availableEndpoints.map { DeviceHardwareService.routeFromEndpoint(it) })
            val currentEndpoint = bridge.currentEndpoint
            val currentRoute = currentEndpoint?.let { DeviceHardwareService.routeFromEndpoint(it) }
            // If the endpoint data yields neither a current route nor any route, the method falls
            // through to the CallAudioState path below.
            if (currentRoute != null || routes.isNotEmpty()) {
                if (!service.playbackMuted) {
                    // With no current endpoint, the first merged route becomes active.
                    audioRecord = currentRoute ?: ListUtils.first(routes) as AudioRoute
                }
                return AudioOutputState(audioRecord, routes)
            }
        }
        // Unrecognised CallAudioState route codes map to EARPIECE.
        val activeRoute = if (service.playbackMuted) {
            audioRecord
        } else when (audioState.route) {
            CallAudioState.ROUTE_EARPIECE -> AudioRoutes.EARPIECE
            CallAudioState.ROUTE_BLUETOOTH -> AudioRoutes.BLUETOOTH
            CallAudioState.ROUTE_WIRED_HEADSET -> AudioRoutes.WIRED_HEADSET
            CallAudioState.ROUTE_SPEAKER -> AudioRoutes.SPEAKER
            else -> AudioRoutes.EARPIECE
        }
        // Each route flag is tested independently against the mask. For example, a mask with the
        // earpiece and speaker bits set adds EARPIECE and then SPEAKER before merging with
        // DEFAULT.
        val supportedRouteMask = audioState.supportedRouteMask
        val supportedRoutes = ListUtils.merge(audioRecord, mutableListOf<AudioRoute>().apply {
            if (supportedRouteMask and CallAudioState.ROUTE_EARPIECE != 0) add(AudioRoutes.EARPIECE)
            if (supportedRouteMask and CallAudioState.ROUTE_WIRED_HEADSET != 0) add(AudioRoutes.WIRED_HEADSET)
            if (supportedRouteMask and CallAudioState.ROUTE_SPEAKER != 0) add(AudioRoutes.SPEAKER)
            if (supportedRouteMask and CallAudioState.ROUTE_BLUETOOTH != 0) add(AudioRoutes.BLUETOOTH)
        })

        return AudioOutputState(activeRoute, supportedRoutes)
    }

    /**
     * Collects into `collector` in a way chosen by `kind`. Kind 5 collects two flows one after the
     * other, kind 6 reports a caught error to a handler, kind 7 forwards through a mapper with
     * shared state, kind 8 collects until its own condition aborts, and the rest wrap the
     * collector before delegating.
     */
    override suspend fun invokeSuspend(collector: ValueCollector) {
        when (kind.toInt()) {
            5 -> {
                // The first flow is collected through a SafeFlowCollector bound to the current
                // coroutine context.
                val safeCollector = SafeFlowCollector(collector, coroutineContext)
                try {
                    (payload as PrefixFlow).invokeSuspend(safeCollector)
                } finally {
                    // Runs even if the first flow throws, and in that case the second flow is not
                    // collected.
                    safeCollector.releaseIntercepted()
                }
                (extra as AccountDataFlow).invokeSuspend(collector)
            }
            6 -> {
                // `collectCatching` returns the failure instead of throwing it, and a null result
                // means the collection completed normally.
                val error = suspendCoroutineUninterceptedOrReturn<Any?> { FlowErrors.collectCatching(payload as TaskHolder, collector, it) } as Throwable?
                if (error != null) {
                    (extra as FlowErrorHandler).handle(collector, error)
                }
            }
            7 -> {
                // A fresh ValueRef per call, so the state the forwarding collector keeps is never
                // shared between collections.
                val state = ValueRef()
                (payload as AccountDataFlow).invokeSuspend(ForwardingCollector(state, collector, extra as ValueMapper, 1))
            }
            8 -> {
                val flow = payload as TaskHolder
                // The wrapper raises FlowAbortException to stop the upstream flow early once the
                // condition decides to.
                val wrapped = CollectorWrapper(extra as CollectCondition, collector, 2)
                try {
                    flow.invokeSuspend(wrapped)
                } catch (e: FlowAbortException) {
                    // Only swallow the abort raised by our own collector
                    if (e.owner !== wrapped) {
                        // An abort owned by another collector must keep propagating so the outer
                        // collection that raised it can stop.
                        throw e
                    }
                    // After a self-raised abort, collection ends normally unless the coroutine has
                    // been cancelled, in which case this rethrows.
                    CoroutineChecks.ensureActive(coroutineContext)
                }
            }
            9 ->
                (payload as SourceFlow).invokeSuspend(CollectorWrapper(collector, extra as EmitHandler, 4))
            else -> (payload as AccountDataFlow).invokeSuspend(CollectorWrapper(collector, extra as BindingHolder, 5))
        }
    }

    override fun getExtendedWidth(): Int { return (extra as ExtendedFab).extendedPaddingEnd }

    /**
     * When the button sits in a View parent whose width is not WRAP_CONTENT, the result is the
     * parent's width minus its horizontal padding and the button's horizontal margins. For
     * example, parent 400, padding 16+16 and margins 8+8 give 352. Otherwise the wrap-content size
     * in `payload` decides.
     */
    override fun measureWidth(): Int {
        val wrapSize = payload as FabWrapContentSize
        val extendedFab = extra as ExtendedFloatingActionButton
        if (extendedFab.parent !is View)
            return wrapSize.measureWidth()

        val parent = extendedFab.parent as View
        // A parent that wraps its content gives no width to match
        val params = parent.layoutParams
        if (params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return wrapSize.measureWidth()
        }

        var widthPadding = parent.paddingLeft + parent.paddingRight
        val childParams = (extendedFab.layoutParams as? ViewGroup.MarginLayoutParams)
        // Layout params that are not MarginLayoutParams contribute no margin.
        widthPadding += childParams?.let { it.leftMargin + it.rightMargin } ?: 0

        return parent.width - widthPadding
    }

    /**
     * Uses the button's `c1` value as a height spec. MATCH_PARENT yields the parent's height minus
     * vertical padding and margins, or the wrapped button's measured height when there is no View
     * parent or the parent wraps its content. Any other non-zero value except WRAP_CONTENT is
     * returned as a fixed height (c1 = 120 returns 120). Zero or WRAP_CONTENT returns the measured
     * height.
     */
    override fun measureHeight(): Int {
        val targetView: View = (payload as FabWrapContentSize).fab as ExtendedFloatingActionButton
        val extendedFab = extra as ExtendedFab
        val heightParam = extendedFab.originalHeight
        if (heightParam == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (extendedFab.parent !is View)
                return targetView.measuredHeight

            val parent = extendedFab.parent as View
            // A parent that wraps its content gives no height to match
            val params = parent.layoutParams
            if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT)
                return targetView.measuredHeight

            var heightPadding = parent.paddingTop + parent.paddingBottom
            val childParams = (extendedFab.layoutParams as? ViewGroup.MarginLayoutParams)
            heightPadding += childParams?.let { it.topMargin + it.bottomMargin } ?: 0
            return parent.height - heightPadding
        }
        if (heightParam != 0 && heightParam != ViewGroup.LayoutParams.WRAP_CONTENT)
            return heightParam

        return targetView.measuredHeight
    }

    override fun createLayoutParams() : ViewGroup.LayoutParams {
        val heightParam = (extra as ExtendedFab).originalHeight
        // A `c1` of 0 is treated as WRAP_CONTENT, while the width is always MATCH_PARENT.
        val hP = if (heightParam == 0) ViewGroup.LayoutParams.WRAP_CONTENT else heightParam
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hP)
    }

    override fun getCollapsedSize(): Int {
        return (extra as ExtendedFab).extendedPaddingStart
    }

    /**
     * Consumes a result or error according to `kind`: an extension import failure (2), an audio
     * routing failure (27), a selected contact that starts a conversation (28), or a list of items
     * shown in a chooser dialog (any other kind).
     */
    override fun accept(o: Any?) {
        when(kind.toInt()) {
            2 -> {
                val e = o as Throwable
                val fragment = payload as PluginListFragment
                // The snackbar is shown only while the fragment still has a view binding, but the
                // importing flag below is cleared either way.
                if (fragment.binding != null) {
                    Log.e("jh1", "An error occurred while importing the extension.", e)
                    val binding = fragment.binding
                    val snackbar = Snackbar.make(binding.primary as CoordinatorLayout, fragment.getString(R.string.extension_import_error), 0)
                    val uri = extra as Uri
                    // The snackbar action retries with the same Uri that failed.
                    val retry = ViewAction(fragment, uri, 19)
                    val text = snackbar.context.getText(R.string.retry)
                    // An empty action text hides the button and clears its listener, so a stale
                    // retry cannot fire.
                    snackbar.setAction(text, retry)
                    snackbar.show()
                }
                fragment.showProgress(false)
            }
            27 -> {
                o as Throwable
                // Before routing, this reapplies the output plugin JamiService reports as current
                // and the service's stored mute flag.
                JamiService.setAudioPlugin(JamiService.getCurrentAudioOutputPlugin())
                val service = payload as DeviceHardwareService
                JamiService.mutePlayback(service.playbackMuted)
                // Reapply the route that was requested before the failure
                when ((extra as AudioRoute).type.ordinal) {
                    // Ordinals 0 and 1 both use the default route with speakerphone off. Ordinal 3
                    // also falls back to default when the bluetooth wrapper is missing or
                    // disconnected, ordinal 4 leaves routing untouched, and any other ordinal
                    // throws.
                    0, 1 -> {
                        service.speakerphoneOn = false
                        service.routeToDefault()
                    }
                    2 -> {
                        service.speakerphoneOn = true
                        service.routeToSpeaker()
                    }
                    3 -> {
                        service.speakerphoneOn = false
                        val bluetooth = service.bluetoothWrapper
                        if (bluetooth != null && bluetooth.isConnected()) {
                            service.routeToBluetooth()
                        } else {
                            service.routeToDefault()
                        }
                    }
                    4 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            28 -> {
                val result = o as SelectionResult
                val activity = payload as HomeActivity
                val value = result.value
                val pattern = ContactAccount.URI_PATTERN
                // The Uri comes from the string in `extra` and the conversation value from the
                // selection result.
                activity.startConversation(ContactAccount.fromString(extra as String), value)
            }
            else -> {
                val item = o as List<*>
                val fragment = payload as ItemsFragment
                // Builds a titled dialog whose adapter renders the received items. Clicks go to a
                // DialogClickAction carrying the items, the fragment and the handler from `extra`.
                val manageListItem = DialogBuilder(fragment.requireContext())
                manageListItem.params.title = fragment.getString(R.string.items_dialog_title)
                val adapter = ItemListAdapter(fragment.requireContext(), fragment.adapterConfig)
                adapter.items = item
                manageListItem.setAdapter(adapter, DialogClickAction(item, fragment, extra as ItemActionHandler, 5))
                manageListItem.show()
            }
        }
    }

    /**
     * Drops the buffer in `payload` from the encoder's acquired set once it is disposed.
     */
    override fun onDisposed(disposable: Any?) {
        with((extra as EncoderInput).encoder) {
            acquiredBuffers.remove(payload as EncoderInputBuffer)
        }
    }

    /**
     * The buffer is released before the error is reported. A MediaCodec.CodecException is reported
     * with code 1 and any other throwable with code 0, both with the throwable's message.
     */
    override fun reportCodecError(ex: Throwable): Unit {
        with((extra as EncoderInput).encoder) {
            acquiredBuffers.remove(payload as EncoderInputBuffer)
            if (ex is MediaCodec.CodecException) {
                handleEncodeError(1, ex.message, ex)
            } else {
                handleEncodeError(0, ex.message, ex)
            }
        }
    }

    /**
     * Walks backwards from the head, starting at the group least recently moved to the front by
     * `takeFromCache`. It returns the last value of the first non-empty group it meets, and
     * returns null once it wraps back to the head, which means every group was empty. For example,
     * with head→A[]→B[x,y], it starts at B and returns y.
     */
    fun removeEldest(): Any? {
        var candidate = payload as GroupEntry
        val eldest = candidate
        while (true) {
            candidate = candidate.prev
            if(candidate == eldest) return null

            val array = candidate.values
            // Values leave a group from the end, so within one key the most recently put value is
            // removed first.
            val value = if (array?.size ?: 0 > 0) array!!.removeAt(array.size - 1) else null
            if (value != null) return value

            // Unlink the empty group and drop its key
            candidate.prev.next = candidate.next
            candidate.next.prev = candidate.prev
            (extra as HashMap<PoolKey, GroupEntry>).remove(candidate.key)
            // The key is now out of the map. `offer()` is called on it just as the lookup methods
            // do when a duplicate key matches an existing group.
            candidate.key.offer()
        }
    }

    /**
     * Forwards to the dispatcher reached through `x` with `true` first, then walks the registered
     * callbacks. When `async` is false, a callback whose `payload` is this fragment is
     * unregistered from this manager's dispatcher `n` and the view is added to the FrameLayout
     * held in its `extra`.
     */
    fun notifyFragmentViewCreatedWith(fragment: Fragment, v: View, async: Boolean) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentViewCreatedWith(fragment, v, true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                val callback = it.callback
                val self = extra as FragmentManager
                // A callback waiting for this fragment's view unregisters itself and attaches the view
                if (fragment === callback.payload as Fragment) {
                    val dispatcher = dispatcherOf(self)!!
                    val callbacks = dispatcher.payload as CopyOnWriteArrayList<LifecycleCallbackHolder>
                    // The index scan and `removeAt` run under one lock on the list, so other code
                    // synchronizing on it cannot shift indices in between. The outer forEach
                    // iterates a snapshot, so removing during it is allowed.
                    synchronized(callbacks) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            // Matches by identity and removes only the first entry holding this
                            // callback.
                            if (callbacks[i].callback === callback) {
                                callbacks.removeAt(i)
                                break
                            }
                        }
                    }
                    PagerFragmentAdapter.addViewToContainer(v, callback.extra as FrameLayout)
                }
            }
        }
    }

    /**
     * Like every notify method below, this forwards to the dispatcher reached through `x` with
     * `true` before visiting this holder's callbacks, and only when `x` is non-null.
     */
    fun notifyFragmentAttach(async: Boolean) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentAttach(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    fun notifyFragmentPreCreated(async: Boolean) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentPreCreated(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    /**
     * Reads `v.Q` as a Context before forwarding to the dispatcher reached through `x`.
     */
    fun notifyFragmentActivityCreated(async: Boolean) {
         val self = extra as FragmentManager
         val context: Context = self.host.context
         FragmentManagerAccess.getParent(self)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentActivityCreated(true) }
         (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
             if (!async) {
                 it.callback
             }
         }
     }

    fun notifyFragmentViewCreated(async: Boolean) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentViewCreated(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    /**
     * Follows the same forwarding order, reading `v.Q` before it forwards.
     */
    fun notifyFragmentPreStarted(async: Boolean) {
        val self = extra as FragmentManager
        val context: Context = self.host.context
        FragmentManagerAccess.getParent(self)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentPreStarted(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    fun notifyFragmentResumed(async: Boolean) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentResumed(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    /**
     * Forwards state-saving to the dispatcher reached through `x` before this holder's callbacks.
     */
    fun notifyFragmentPreSaveInstanceState(
            async: Boolean
    ) {
        val self = extra as FragmentManager
        FragmentManagerAccess.getParent(self)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentPreSaveInstanceState(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    fun notifyFragmentPrePaused(async: Boolean) {
        val self = extra as FragmentManager
        FragmentManagerAccess.getParent(self)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentPrePaused(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    fun notifyFragmentStart(async: Boolean) {
        val self = extra as FragmentManager
        FragmentManagerAccess.getParent(self)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentStart(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    /**
     * Stop events take the same path, with the dispatcher reached through `x` first.
     */
    fun notifyFragmentStop(async: Boolean) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentStop(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) { it.callback }
        }
    }

    fun notifyFragmentViewDestroyed(
            async: Boolean
    ) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentViewDestroyed(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    fun notifyFragmentDestroy(async: Boolean) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentDestroy(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    /**
     * Detach events reach the dispatcher behind `x` before this holder's callbacks.
     */
    fun notifyFragmentDetach(async: Boolean) {
        FragmentManagerAccess.getParent(extra as FragmentManager)?.let { dispatcherOf(it.parentFragmentManager)?.notifyFragmentDetach(true) }
        (payload as CopyOnWriteArrayList<LifecycleCallbackHolder>).forEach {
            if (!async) {
                it.callback
            }
        }
    }

    /**
     * Runs this holder as a task: collects the flow it describes, dropping the values, until it
     * ends. Returns Unit when that happens without suspending, else COROUTINE_SUSPENDED; then
     * `continuation` is resumed with Unit, or with the failure the collection ended with.
     */
    fun runSuspend(request: TaskRequest, continuation: Continuation): Any? {
        val block: suspend () -> Unit = {
            invokeSuspend(object : ValueCollector {
                override suspend fun emit(value: Any?) {}
            })
        }
        return block.startCoroutineUninterceptedOrReturn(object : kotlin.coroutines.Continuation<Unit> {
            override val context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext

            override fun resumeWith(result: kotlin.Result<Unit>) {
                val failure = result.exceptionOrNull()
                continuation.resumeWith(if (failure != null) ResultUtils.failure(failure) else Unit)
            }
        })
    }

    /**
     * `getAndSet(true)` returns the previous value, so only the first caller, which sees false,
     * starts the thread. Concurrent or later calls return immediately.
     */
    fun started() {
        val atomicBoolean = payload as AtomicBoolean

        // The collector thread is started only once
        val isRunning = atomicBoolean.getAndSet(true)
        if (isRunning) return

        // The thread runs at minimum priority so it yields to the threads it shares the process
        // with.
        Thread(TaskRunnable(this, 19)).apply {
            name = "GarbageCollector"
            priority = Thread.MIN_PRIORITY
        }.start()
    }

    /**
     * Finds the key's group, creating an empty one if absent, and relinks it just after the head
     * to mark it most recently used. It then pops and returns that group's last value, or null
     * when the group has no values. For example, a group holding [a, b] returns b and keeps [a].
     */
    fun takeFromCache(key: PoolKey): Any? {
        val map = extra as HashMap<PoolKey, GroupEntry>
        var node = map[key]
        if (node == null) {
            node = GroupEntry(key)
            map[key] = node
        } else {
            key.offer()
        }
        // Move the group right after the head
        node.prev.next = node.next
        node.next.prev = node.prev
        node.prev = (payload as GroupEntry)
        node.next = (payload as GroupEntry).next
        node.next.prev = node
        node.prev.next = node
        val array = node.values

        var candidate: Any? = null
        // An empty group stays linked even when nothing is returned; `removeEldest` is what prunes
        // it.
        if (array?.size ?: 0 > 0) {
            candidate = array!!.removeAt(array.size - 1)
        }

        return candidate
    }

    /**
     * Appends `value` to the key's group, creating the value list on first use. An existing group
     * keeps its place, so putting does not refresh recency. For example, putting a and then b
     * under one key makes the next `takeFromCache` of that key return b.
     */
    fun putInCache(key: PoolKey, value: Any?) {
        val map = extra as HashMap<PoolKey, GroupEntry>
        var node = map[key]
        if (node == null) {
            // New groups are linked right before the head
            node = GroupEntry(key)
            node.prev = node
            node.prev = (payload as GroupEntry).prev
            node.next = payload as GroupEntry
            (payload as GroupEntry).prev = node
            node.prev.next = node
            map[key] = node
        } else {
            key.offer()
        }
        var array = node.values
        if (array == null) {
            array = ArrayList<Any?>()
            node.values = array
        }
        array.add(value)
    }

    /**
     * For kind 24, lists groups from most to least recently taken as {key:count}. For example,
     * "GroupedLinkedMap( {k1:2}, {k2:0} )"; an empty map gives "GroupedLinkedMap(  )".
     */
    override fun toString(): String {
        return when(kind.toInt()) {
            24 -> {
                val sb = StringBuilder()
                sb.append("GroupedLinkedMap( ")
                var hasAnyValues = false
                val head = payload as GroupEntry
                var entry = head
                while (true) {
                    entry = entry.next
                    if (entry == head) break
                    sb.append('{')
                        .append(entry.key)
                        .append(':')
                        .append(entry.values?.size ?: 0)
                        .append("}, ")
                    hasAnyValues = true
                }
                if (hasAnyValues) {
                    // Removes the ", " left after the last group.
                    sb.delete(sb.length - 2, sb.length)
                }
                sb.append(" )").toString()
            }
            else -> super.toString()
        }
    }


    companion object {
        /** The kind-19 dispatcher built for each manager, so a child manager's events reach its parent's. */
        private val dispatchers = java.util.WeakHashMap<FragmentManager, WeakReference<TaskHolder>>()

        private fun dispatcherOf(manager: FragmentManager): TaskHolder? =
            synchronized(dispatchers) { dispatchers[manager]?.get() }
    }
}
