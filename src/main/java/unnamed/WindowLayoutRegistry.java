/*
 * Fans window layout updates out to callbacks, keeping one MulticastConsumer per Context so that
 * callbacks sharing a context share one subscription. register creates the consumer on first use.
 * For an Activity it adds a listener to the layout component through the dispatcher and keeps the
 * returned handle; any other context is fed a single empty WindowLayoutInfo at once. unregister
 * drops a callback and, once its consumer has none left, forgets the consumer and removes the
 * listener. Both methods run under one lock that guards all three maps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutRegistry extends LayoutListenerBase {
    public final WindowLayoutComponent component;

    public final MultiDispatcher launcher;
    public final ReentrantLock lock;
    /**
     * One consumer per Context; an entry lives as long as it holds at least one callback.
     */
    public final LinkedHashMap consumersByContext;
    /**
     * Reverse lookup, so unregister can find a callback's context from the callback alone.
     */
    public final LinkedHashMap contextsByCallback;
    /**
     * Subscription handle per consumer, present only for Activity contexts.
     */
    public final LinkedHashMap unregistrationHandles;

    public WindowLayoutRegistry(WindowLayoutComponent windowLayoutComponent, MultiDispatcher multiDispatcher) {
        this.component = windowLayoutComponent;
        this.launcher = multiDispatcher;
        this.lock = new ReentrantLock();
        this.consumersByContext = new LinkedHashMap();
        this.contextsByCallback = new LinkedHashMap();
        this.unregistrationHandles = new LinkedHashMap();
    }

    @Override
    public void register(Context context, CallbackExecutor executor, LayoutCallback callback) {
        LinkedHashMap linkedHashMap = this.consumersByContext;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            MulticastConsumer multicastConsumer = (MulticastConsumer) linkedHashMap.get(context);
            Map map = this.contextsByCallback;
            // A further callback for the same context joins the existing consumer and gets no new
            // subscription.
            if (multicastConsumer != null) {
                multicastConsumer.addListener(callback);
                map.put(callback, context);
            } else {
                MulticastConsumer multicastConsumer2 = new MulticastConsumer(context);
                // The consumer is mapped and given the callback before it is fed anything.
                linkedHashMap.put(context, multicastConsumer2);
                map.put(callback, context);
                multicastConsumer2.addListener(callback);
                // Non-Activity contexts get no listener, only one empty layout info right away.
                if (!(context instanceof Activity)) {
                    multicastConsumer2.accept(new WindowLayoutInfo(CollectionsKt.emptyList()));
                } else {
                    // The bound reference routes each WindowLayoutInfo from the component to this
                    // consumer's accept method.
                    ListenerSubscription subscription = this.launcher.addWindowLayoutListener(this.component, Reflection.getOrCreateKotlinClass(WindowLayoutInfo.class), (Activity) context, (kotlin.jvm.functions.Function1<WindowLayoutInfo, Unit>) info -> {
                        multicastConsumer2.accept(info);
                        return Unit.INSTANCE;
                    });
                    this.unregistrationHandles.put(multicastConsumer2, subscription);
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void unregister(LayoutCallback callback) {
        LinkedHashMap linkedHashMap = this.consumersByContext;
        LinkedHashMap linkedHashMap2 = this.contextsByCallback;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A callback that was never registered, or was already removed, leaves everything
            // unchanged.
            Context context = (Context) linkedHashMap2.get(callback);
            if (context == null) {
                return;
            }
            MulticastConsumer multicastConsumer = (MulticastConsumer) linkedHashMap.get(context);
            if (multicastConsumer == null) {
                return;
            }
            // The callback set is guarded by the consumer's own lock, which is taken inside the
            // registry lock.
            multicastConsumer.removeListener(callback);
            linkedHashMap2.remove(callback);
            // Only the last callback for a context tears down the consumer and its listener.
            if (multicastConsumer.isEmpty()) {
                linkedHashMap.remove(context);
                ListenerSubscription subscription = (ListenerSubscription) this.unregistrationHandles.remove(multicastConsumer);
                if (subscription != null) {
                    try {
                        // Removes the listener through the stored remove method; any throwable
                        // from the call is rethrown unchanged.
                        subscription.removeMethod.invoke(subscription.target, subscription.listener);
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
