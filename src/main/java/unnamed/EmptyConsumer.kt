/*
 * EmptyConsumer implements many single-method interfaces at once: most callbacks do nothing, and
 * the rest merge two EmptyResults, cross-fade an image, open and close file streams, run collected
 * actions or rebuild registrar components. The only state is the kind byte, which toString alone
 * reads.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import com.google.firebase.components.ComponentRegistrar
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class EmptyConsumer(value: Any?, kind: Byte) : Presenter, PairCombiner, Consumer2, ValueMapper, ValuePredicate, FetchHelper.DiskCache, DrawableTransition, StreamOpener, ActivityCallback, ReadyListener, Consumer3 {
    @JvmField
    val kind: Byte = kind

    companion object {
        @JvmStatic
        fun parseCallState(state: String): CallState {
            // Both "RINGING" and "INCOMING" map to RINGING, and any other string, including a
            // different letter case, falls through to NONE.
            return when (state) {
                "RINGING", "INCOMING" -> CallState.RINGING
                "CONNECTING" -> CallState.CONNECTING
                "CURRENT" -> CallState.CURRENT
                "FAILURE" -> CallState.FAILURE
                "INACTIVE" -> CallState.INACTIVE
                "HOLD" -> CallState.HOLD
                "BUSY" -> CallState.BUSY
                "SEARCHING" -> CallState.SEARCHING
                "OVER" -> CallState.OVER
                "HUNGUP" -> CallState.HUNGUP
                else -> CallState.NONE
            }
        }
    }
    /**
     * Builds an instance from kind alone, passing null as value.
     */
    constructor(kind: Byte): this(value = null,  kind = kind)

    private fun ignore(value: Any?) {
    }

override fun get(key: CacheKey?): File? {
        // Always returns null, so no cached file is resolved for any key.
        return null
    }

override fun accept(t: Any?): Unit {
    }

/**
 * Both arguments must be EmptyResults, or the cast throws ClassCastException.
 */
override fun apply(t: Any?, u: Any?): Any? {
        val v1 = t as EmptyResults
        val v2 = u as EmptyResults
        // Fields of the second result win: if u has a null name and t has one, t's name is
        // kept.
        val reason = v2.name ?: v1.name
        val id = v2.picture ?: v1.picture
        // The middle field of the merged result is always null.
        return EmptyResults(reason, null, id)
    }

override fun apply(t: Any?): Any? {
        return ValueTransform.INSTANCE.invoke(t)
    }

override fun crossFadeInto(value: Any?, target: ImageTarget?): Boolean {
        val drawable = value as Drawable
        // Target must be non-null and hold an ImageView, or this throws.
        val view = target!!.view
        val imageView = view as ImageView
        // With no current image, a transparent layer is the start, so the transition always has
        // two layers.
        val from = imageView.drawable ?: ColorDrawable(Color.TRANSPARENT)
        val fadeDrawable = TransitionDrawable(arrayOf<Drawable>(from, drawable))
        // With cross-fade off, the old layer stays drawn beneath while the new one fades in over
        // 300 ms.
        fadeDrawable.isCrossFadeEnabled = false
        fadeDrawable.startTransition(300)
        imageView.setImageDrawable(fadeDrawable)
        return true
    }

override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

override fun onAttach(activity: Activity?): Unit {
    }

override fun onDetach(): Unit {
    }

override fun onReady(key: CacheKey?, writer: CacheWriter?): Unit {
    }

override fun test(t: Any?): Boolean {
        // The delegate's result must be a Boolean, or the cast throws.
        return FilterCheck.INSTANCE.invoke(t) as Boolean
    }

    override fun closeStream(stream: Any?) {
        (stream!! as InputStream).close()
    }

    override fun createLoader(scope: MultiActionHolder): ModelLoader {
        // Ignores scope and returns a new FileStreamLoader of kind 1 on every call.
        return FileStreamLoader(1.toByte())
    }

    override fun openInputStream(file: File?): InputStream {
        return FileInputStream(file)
    }

    // Collects the actions, runs each of them and rethrows the first failure with later ones suppressed.
    suspend fun collectAndInvoke(list: List<*>, source: ActionSource<Any?>): Unit {
        val result = ArrayList<Any?>()
        // All actions are gathered before any runs.
        source.collect(CollectActionsBlock(list, result, null))
        var cause: Throwable? = null
        for (item in result) {
            val action = item as PendingAction
            try {
                action.getItem()
            } catch (e: Throwable) {
                // Every action runs even after a failure; if the first and third fail, the first
                // error is thrown with the third suppressed.
                if (cause == null) cause = e else cause.addSuppressed(e)
            }
        }
        if (cause != null) throw cause
    }

    fun wrapComponents(components: ComponentRegistrar): List<ComponentDefinition> {
        val result = ArrayList<ComponentDefinition>()
        for (item in components.components as List<ComponentDefinition>) {
            var component = item
            val name = component.name
            // Unnamed components pass through unchanged; named ones are rebuilt with a
            // DispatchTask3 factory, flags as 1 or 0, in the same order.
            if (name != null) {
                val factory = DispatchTask3(name, component, 6.toByte())
                component = ComponentDefinition(name, component.interfaces, component.dependencies, if (component.isRegistered) 1 else 0, if (component.isDirect) 1 else 0, factory, component.exportedInterfaces)
            }
            result.add(component)
        }
        return result
    }

    override fun toString():String {
        return when (kind) {
            // Only kind 29 gets a fixed name.
            29.toByte() -> "EmptyConsumer"
            else -> super.toString()
        }
    }
  }
