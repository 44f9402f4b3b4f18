/*
 * Bundles many small stateless callbacks in one class. Each static instance carries a kind byte,
 * and every interface method (accept, the one- and two-argument apply, test, getVisibleBounds) switches on it. A
 * kind only makes sense with the method its case lives in; a kind with no case in a method falls
 * into that method's default branch, which casts the argument to its own type. The callbacks log
 * errors, filter and reshape lists and maps, pair two values, check account and call states, and
 * work out window bounds for an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.telecom.CallAudioState;
import android.util.Log;
import android.view.Display;

import cx.ring.client.CollabEditorActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.valdedor.model.interaction.Interaction;

public class SharedFunctions implements Consumer2, PairCombiner, Consumer3, ValuePredicate, WindowBoundsSource {
    /**
     * kind selects the case in every interface method, and each static instance below fixes one
     * value.
     */
    public final byte kind;
    public static final SharedFunctions arrayIdentity = new SharedFunctions((byte) 1);
    public static final SharedFunctions activeFilter = new SharedFunctions((byte) 2);
    public static final SharedFunctions identity = new SharedFunctions((byte) 3);
    public static final SharedFunctions sizeSum = new SharedFunctions((byte) 4);
    public static final SharedFunctions logUpdateError = new SharedFunctions((byte) 5);
    public static final SharedFunctions nonEmptyCheck = new SharedFunctions((byte) 6);
    public static final SharedFunctions callInteractionCheck = new SharedFunctions((byte) 7);
    public static final SharedFunctions geoLocationMapper = new SharedFunctions((byte) 8);
    public static final SharedFunctions notUnloadedCheck = new SharedFunctions((byte) 9);
    public static final SharedFunctions bitmapToString = new SharedFunctions((byte) 10);
    public static final SharedFunctions logAccountError = new SharedFunctions((byte) 11);
    public static final SharedFunctions notInitialCheck = new SharedFunctions((byte) 12);
    public static final SharedFunctions notInitialCheckAlt = new SharedFunctions((byte) 13);
    public static final SharedFunctions mapBuilder = new SharedFunctions((byte) 14);
    public static final SharedFunctions notInitialCheckThird = new SharedFunctions((byte) 15);
    public static final SharedFunctions navigationBarBounds = new SharedFunctions((byte) 16);
    /**
     * Kind 17 has no case in test and reaches its default, which checks that the stream status is
     * not OVER.
     */
    public static final SharedFunctions nullCheck = new SharedFunctions((byte) 17);
    public static final SharedFunctions callAudioBinder = new SharedFunctions((byte) 18);
    /**
     * Kind 19 reaches apply's default, pairing a Boolean with a CallUpdate.
     */
    public static final SharedFunctions booleanContactBinder = new SharedFunctions((byte) 19);
    public static final SharedFunctions logInitIncomingError = new SharedFunctions((byte) 20);
    public static final SharedFunctions logNoOpError = new SharedFunctions((byte) 21);
    public static final SharedFunctions refreshAccount = new SharedFunctions((byte) 22);
    public static final SharedFunctions logRemovalsError = new SharedFunctions((byte) 23);
    public static final SharedFunctions entriesToMap = new SharedFunctions((byte) 24);
    public static final SharedFunctions logAttachmentsError = new SharedFunctions((byte) 25);
    public static final SharedFunctions logAwarenessError = new SharedFunctions((byte) 26);
    public static final SharedFunctions logRenameError = new SharedFunctions((byte) 27);
    /**
     * Kind 28 reaches the one-argument apply's default, returning the name or an empty string.
     */
    public static final SharedFunctions stringNameExtractor = new SharedFunctions((byte) 28);
    /**
     * Kind 29 reaches accept's default and logs a warning about close.
     */
    public static final SharedFunctions logDefaultError = new SharedFunctions((byte) 29);


    public SharedFunctions(byte kind) {
        this.kind = kind;
    }

    /**
     * True only for an instance of a SpecialEdge subclass; the static instances here are plain
     * SharedFunctions and return false.
     */
    public boolean isSpecialEdge() {
        return this instanceof SpecialEdge;
    }

    @Override
    public final void accept(Object o) {
        // Each case casts o first, so a value of the wrong type fails with ClassCastException;
        // getClass() calls act as null checks.
        switch (kind) {
            case 5: {
                Throwable throwable = (Throwable) o;
                throwable.getClass();
                String message = StringUtils.concat("Error updating message: ", throwable.getLocalizedMessage());
                // With mLogService unset, this throws NullPointerException instead of logging.
                if (AppLog.mLogService == null) {
                    Logger2.throwUninitialized("mLogService");
                    throw null;
                }
                Log.e("r5", message);
                break;
            }
            case 11: {
                Throwable throwable = (Throwable) o;
                throwable.getClass();
                ViewBinder.logError(LifecycleManager.TAG, "Can't create account", throwable);
                break;
            }
            case 20: {
                Throwable throwable = (Throwable) o;
                throwable.getClass();
                ViewBinder.logError(Account.TAG, "Error with initIncoming, action view flow: ", throwable);
                break;
            }
            case 22: {
                Subscriptions eventStream = (Subscriptions) o;
                eventStream.getClass();
                // Kind 22 pushes Unit into the stream, so its observers refresh.
                eventStream.setValue(kotlin.Unit.INSTANCE);
                break;
            }
            case 23: {
                Throwable throwable = (Throwable) o;
                throwable.getClass();
                ViewBinder.logError(RemovalsPresenter.TAG, "removals", throwable);
                break;
            }
            case 25: {
                Throwable throwable = (Throwable) o;
                throwable.getClass();
                ViewBinder.logError(CollabEditorActivity.TAG, "attachments", throwable);
                break;
            }
            case 26: {
                Throwable throwable = (Throwable) o;
                throwable.getClass();
                ViewBinder.logError(CollabEditorActivity.TAG, "awareness", throwable);
                break;
            }
            case 27: {
                Throwable throwable = (Throwable) o;
                throwable.getClass();
                ViewBinder.logError(CollabEditorActivity.TAG, "rename", throwable);
                break;
            }
            // Every other kind, including 29, logs a warning under the CollabEditorActivity tag
            // with the message close.
            default: {
                Throwable throwable = (Throwable) o;
                throwable.getClass();
                String tag = CollabEditorActivity.TAG;
                tag.getClass();
                if (AppLog.mLogService == null) {
                    Logger2.throwUninitialized("mLogService");
                    throw null;
                }
                Log.w(tag, "close", throwable);
                break;
            }
        }
    }

    @Override
    public final Object apply(Object o) {
        int capacity;
        switch (kind) {
            // Returns the same array object, not a copy.
            case 1: {
                Object[] array = (Object[]) o;
                array.getClass();
                Object result = array;
                return result;
            }
            case 2: {
                Collection collection = (Collection) o;
                collection.getClass();
                // The result list is presized to the full input size, and active items keep their
                // order.
                ArrayList filtered = new ArrayList(collection.size());
                for (Object item : collection) {
                    FilterState filterState = (FilterState) item;
                    boolean matches = filterState.isActive();
                    if (matches) {
                        filtered.add(item);
                    }
                }
                Object result = filtered;
                return result;
            }
            case 3: {
                CacheValue cacheValue = (CacheValue) o;
                cacheValue.getClass();
                Object result = cacheValue;
                return result;
            }
            case 8: {
                IncomingMessage callback = (IncomingMessage) o;
                // EMPTY is returned when there is no application/geo body, when parsing returns
                // null, or when an exception is caught.
                DispatchBase defaultValue = DispatchDefaults.EMPTY;

                try {
                    String locationData = (String) callback.bodies.get("application/geo");
                    if (locationData != null) {
                        Pattern pattern = ContactAccount.PATTERN;
                        ContactAccount account = new ContactAccount(null, callback.from);
                        LocationEvent geoData = Identifier.parseLocationEvent(callback.accountId, callback.callId, account, locationData);
                        if (geoData != null) {
                            defaultValue = DispatchBase.of(geoData);
                        }
                    }
                } catch (Exception e) {
                    // The caught exception is logged only if mLogService is set; otherwise a
                    // NullPointerException leaves this method in place of EMPTY.
                    if (AppLog.mLogService != null) {
                        String message = "Failed to receive geolocation";
                        Log.w("r5", message, e);
                    } else {
                        Logger2.throwUninitialized("mLogService");
                        throw null;
                    }
                }
                return defaultValue;
            }
            case 10: {
                Bitmap bitmap = (Bitmap) o;
                bitmap.getClass();
                String tag = BitmapEncoder.TAG;
                String encoded = BitmapEncoder.encode(bitmap);
                encoded.getClass();
                return encoded;
            }
            case 24: {
                Object[] entries = (Object[]) o;
                entries.getClass();
                // Capacity comes from the entry count with a floor of 16, so small inputs still
                // get the default table size.
                capacity = MapUtils.capacityFor(entries.length);

                if (capacity < 16) {
                    capacity = 16;
                }

                LinkedHashMap map = new LinkedHashMap(capacity);

                // Each entry must be a ContactBinding. A repeated key keeps its first position in
                // iteration order but takes the later value.
                for (Object item : entries) {
                    item.getClass();
                    ContactBinding binding = (ContactBinding) item;
                    map.put(
                            binding.first,
                            binding.second
                    );
                }
                return map;
            }
            // Kinds without a case, including 28, return the name, or an empty string when it is
            // null.
            default: {
                EmptyResults emptyResults = (EmptyResults) o;
                emptyResults.getClass();
                String id = emptyResults.name;
                if (id == null) {
                    id = "";
                }
                return id;
            }
        }
    }

    @Override
    public final Object apply(Object o, Object o2) {
        switch (kind) {
            case 4: {
                // Adds the list size to the running total: 3 with a two-item list gives 5, so
                // repeated use counts items across lists.
                Integer sum = (Integer) o;
                List list = (List) o2;
                sum.getClass();
                list.getClass();
                Object result = sum;
                return list.size() + ((Number) result).intValue();
            }
            case 18: {
                CallAudioState audioState = (CallAudioState) o;
                AudioState routeInfo = (AudioState) o2;
                audioState.getClass();
                routeInfo.getClass();
                // Both values are paired in a ContactBinding, the same pair type that kind 24
                // turns into map entries.
                return new ContactBinding(audioState, routeInfo);
            }
            default: {
                // booleanValue() throws NullPointerException for a null Boolean, and its result is
                // discarded.
                Boolean isAudio = (Boolean) o;
                isAudio.booleanValue();
                CallUpdate callState = (CallUpdate) o2;
                callState.getClass();
                return new ContactBinding(isAudio, callState);
            }
        }
    }

    /**
     * Passes frameTimeMs and 0.0F to the scheduler.
     */
    public void reportProgress(float frameTimeMs, float refreshRate, float frameTimeMsAlt, FrameScheduler scheduler) {
        scheduler.schedule(frameTimeMs, 0.0F);
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 6: {
                Collection collection = (List) o;
                collection.getClass();
                return !collection.isEmpty();
            }
            case 7: {
                Interaction interaction = (Interaction) o;
                interaction.getClass();
                return interaction instanceof TextInteraction;
            }
            case 9: {
                AccountLoadState initializationState = (AccountLoadState) o;
                // Here loaded means any state except UNLOADED, INITIALIZING and
                // ERROR_NEED_MIGRATION.
                initializationState.getClass();
                return
                        initializationState != AccountLoadState.UNLOADED
                                && initializationState != AccountLoadState.INITIALIZING
                                && initializationState != AccountLoadState.ERROR_NEED_MIGRATION;
            }
            // Kinds 12, 13 and 15 share one test: true unless the account is still initializing.
            case 12: {
                DeviceAccount account = (DeviceAccount) o;
                account.getClass();
                return account.getState() != AccountLoadState.INITIALIZING;
            }
            case 13: {
                DeviceAccount account = (DeviceAccount) o;
                account.getClass();
                return account.getState() != AccountLoadState.INITIALIZING;
            }
            case 15: {
                DeviceAccount account = (DeviceAccount) o;
                account.getClass();
                return account.getState() != AccountLoadState.INITIALIZING;
            }
            // Kinds without a case, including 17, pass while the call status is not OVER.
            default: {
                CallUpdate stream = (CallUpdate) o;
                stream.getClass();
                return stream.status != CallState.OVER;
            }
        }
    }

    @Override
    public final Rect getVisibleBounds(Activity activity) {
        switch (kind) {
            case 16: {
                Rect visibleBounds = new Rect();
                Display display = activity.getWindowManager().getDefaultDisplay();
                // getRectSize gives the area available to the app, which may leave out the
                // navigation bar.
                display.getRectSize(visibleBounds);

                // In multi-window mode the rect is returned unchanged.
                if (!activity.isInMultiWindowMode()) {
                    Point realSize = new Point();
                    display.getRealSize(realSize);

                    Resources resources = activity.getResources();
                    int navBarIdentifier = resources.getIdentifier(
                            "navigation_bar_height", "dimen", "android");
                    int navBarHeight = 0;

                    // getIdentifier returns 0 when the framework dimension is not found, and the
                    // bar height then stays 0.
                    if (navBarIdentifier > 0) {
                        navBarHeight = resources.getDimensionPixelSize(navBarIdentifier);
                    }

                    // The bar height is added to the bottom if that reaches the real screen
                    // height, otherwise to the right edge if that reaches the real width. Example:
                    // bottom 2274 plus bar 126 equals a real height of 2400, so bottom becomes
                    // 2400.
                    int totalHeight = visibleBounds.bottom + navBarHeight;
                    if (totalHeight == realSize.y) {
                        visibleBounds.bottom = totalHeight;
                    } else {
                        int navBarWidth = visibleBounds.right + navBarHeight;
                        if (navBarWidth == realSize.x) {
                            visibleBounds.right = navBarWidth;
                        }
                    }
                }
                return visibleBounds;
            }
            default: {
                // Other kinds use reflection to read windowConfiguration from the current
                // Configuration and return a copy of its bounds.
                Configuration configuration = activity.getResources().getConfiguration();

                try {
                    Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                    windowConfigurationField.setAccessible(true);

                    Object windowConfiguration = windowConfigurationField.get(configuration);
                    Method getBoundsMethod = windowConfiguration.getClass().getDeclaredMethod("getBounds");

                    Object bounds = getBoundsMethod.invoke(windowConfiguration);
                    bounds.getClass();
                    return new Rect((Rect) bounds);
                } catch (Exception e) {
                    // Only reflection failures fall back, after a warning, to
                    // the navigation-bar bounds of kind 16; any other exception is rethrown unchanged.
                    if (e instanceof NoSuchFieldException
                            || e instanceof NoSuchMethodException
                            || e instanceof IllegalAccessException
                            || e instanceof InvocationTargetException) {

                        WindowBoundsSource.COMPANION.getClass();
                        Log.w(WindowBoundsSourceCompanion.TAG, e);
                        return navigationBarBounds.getVisibleBounds(activity);
                    }

                    throw rethrow(e);
                }
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so any throwable, checked or not, is thrown as
        // is. The RuntimeException return type lets callers write throw rethrow(e), so the method
        // visibly ends there.
        throw (T) thrown;
    }
}
