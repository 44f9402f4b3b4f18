/*
 * Packs many small stream callbacks into one class, where the kind byte, fixed per shared
 * constant, picks the branch that each interface method runs. test, the one-argument apply, accept
 * and create switch on kind, while the two- and three-argument apply ignore it. Most branches
 * begin by calling getClass() on their input, only so that a null throws NullPointerException
 * early. The static helper wraps a native file-transfer query in a FileTransferInfo.
 */
package unnamed;

import android.util.Log;

import cx.ring.client.LogsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import net.valdedor.daemon.JamiService;

public final class ByteSwitchFunction implements Consumer2, Consumer3, PairCombiner, ComponentProvider, ValuePredicate, TriFunction, io.reactivex.functions.Consumer {

    /**
     * Chooses the branch in every switch below; values outside the named cases fall through to
     * that switch's default.
     */
    public final byte kind;

    public ByteSwitchFunction(byte kind) {
        this.kind = kind;
    }

    public static final ByteSwitchFunction ARRAY_TO_LIST = new ByteSwitchFunction((byte) 0);

    public static final ByteSwitchFunction REQUEST_CHAIN = new ByteSwitchFunction((byte) 1);

    public static final ByteSwitchFunction COLOR_ERROR = new ByteSwitchFunction((byte) 2);

    public static final ByteSwitchFunction LOAD_ERROR = new ByteSwitchFunction((byte) 3);

    public static final ByteSwitchFunction ELEMENTS_ERROR = new ByteSwitchFunction((byte) 4);

    public static final ByteSwitchFunction LIST_TO_OBSERVABLE = new ByteSwitchFunction((byte) 5);

    public static final ByteSwitchFunction SILENT = new ByteSwitchFunction((byte) 6);

    public static final ByteSwitchFunction SEND_FILE_ERROR = new ByteSwitchFunction((byte) 7);

    public static final ByteSwitchFunction GENERIC_LOG = new ByteSwitchFunction((byte) 8);

    public static final ByteSwitchFunction DEFAULT_LOG = new ByteSwitchFunction((byte) 9);

    public static final ByteSwitchFunction EXECUTOR_PROVIDER_BACKGROUND = new ByteSwitchFunction((byte) 10);

    public static final ByteSwitchFunction EXECUTOR_PROVIDER_LIGHTWEIGHT = new ByteSwitchFunction((byte) 11);

    public static final ByteSwitchFunction NON_EMPTY_LIST = new ByteSwitchFunction((byte) 12);

    public static final ByteSwitchFunction UNWRAP_OBSERVABLE = new ByteSwitchFunction((byte) 13);

    public static final ByteSwitchFunction DB_LOAD_ERROR = new ByteSwitchFunction((byte) 14);

    public static final ByteSwitchFunction INSERT_ERROR = new ByteSwitchFunction((byte) 15);

    public static final ByteSwitchFunction ARRAY_IDENTITY = new ByteSwitchFunction((byte) 16);

    public static final ByteSwitchFunction ACCOUNT_LIST_ERROR = new ByteSwitchFunction((byte) 17);

    public static final ByteSwitchFunction PROFILE_UPDATE_ERROR = new ByteSwitchFunction((byte) 18);

    public static final ByteSwitchFunction ACCOUNT_LOAD_ERROR = new ByteSwitchFunction((byte) 19);

    public static final ByteSwitchFunction PASS_THROUGH = new ByteSwitchFunction((byte) 20);

    public static final ByteSwitchFunction NULL_SAFE_CHECK = new ByteSwitchFunction((byte) 21);

    public static final ByteSwitchFunction STRING_CHECK = new ByteSwitchFunction((byte) 22);

    public static final ByteSwitchFunction FLAG_CHECK = new ByteSwitchFunction((byte) 23);

    public static final ByteSwitchFunction CONTACT_POSITION_ERROR = new ByteSwitchFunction((byte) 24);

    public static final ByteSwitchFunction LOGGER_ERROR = new ByteSwitchFunction((byte) 25);

    public static final ByteSwitchFunction SHOW_CONVERSATIONS_ERROR = new ByteSwitchFunction((byte) 26);

    public static final ByteSwitchFunction RELOAD_ACCOUNTS_ERROR = new ByteSwitchFunction((byte) 27);

    public static final ByteSwitchFunction CODEC_LOAD_ERROR = new ByteSwitchFunction((byte) 28);

    public static final ByteSwitchFunction IGNORE_ERROR = new ByteSwitchFunction((byte) 29);

    /**
     * The native call fills the three one-element arrays as out parameters, and its return value
     * becomes the fourth FileTransferInfo field. conversationId and fileId are null-checked first,
     * while accountId is passed on unchecked.
     */
    public static FileTransferInfo fetchFileTransferInfo(String accountId, String conversationId, String fileId) {
        conversationId.getClass();
        fileId.getClass();
        String pathOut[] = new String[1];
        long totalOut[] = new long[1];
        long progressOut[] = new long[1];
        long fileTransferInfo = JamiService.fileTransferInfo(accountId, conversationId, fileId, pathOut, totalOut, progressOut);
        return new FileTransferInfo(pathOut[0], totalOut[0], progressOut[0], fileTransferInfo);
    }

    @Override
    public final boolean test(Object value) {
        // Only kind 12 checks for a non-empty list. Every other kind treats the value as WebShareData
        // and accepts it unless title, text and url are all empty, so one non-empty field is
        // enough.
        switch (kind) {
            case 12:
                return !((List) value).isEmpty();
            default:
                WebShareData shareData = (WebShareData) value;
                return !(shareData.title.length() == 0 && shareData.text.length() == 0 && shareData.url.length() == 0);
        }
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 and the default both copy an array into a new ArrayList, null-checking each
        // element and casting it to ListEntry or Pair2; an element of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                Object[] items = (Object[]) value;
                items.getClass();
                ArrayList arrayList = new ArrayList(items.length);
                for (Object item : items) {
                    item.getClass();
                    arrayList.add((ListEntry) item);
                }
                return arrayList;
            }
            case 1: {
                ConversationModel conversation = (ConversationModel) value;
                conversation.getClass();
                // The conversation's members as they change, each with its role.
                return new RxSourceObservable(conversation.contactsSubject).map(new ConversationMapper(conversation, (byte) 3));
            }
            case 5: {
                List list = (List) value;
                list.getClass();
                // An empty list yields a single binding with FALSE at once, instead of combining
                // zero loaders.
                if (list.isEmpty()) {
                    return io.reactivex.Observable.just(new ContactBinding(list, Boolean.FALSE));
                }
                // Each item's loader is collected in list order, and the loaders are combined with
                // a ListCombiner that also receives the original list.
                ArrayList loaders = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    loaders.add(((LoadableItem) iterator.next()).loader);
                }
                return io.reactivex.Observable.combineLatest(loaders, new ListCombiner(list, (byte) 1));
            }
            case 13: {
                // Kind 13 unwraps a SimpleWrapper, null-checking both the wrapper and the value
                // inside it; any other Wrapper type throws ClassCastException.
                Wrapper wrapper = (Wrapper) value;
                wrapper.getClass();
                WrappedValue inner = ((SimpleWrapper) wrapper).value;
                inner.getClass();
                return inner;
            }
            case 16: {
                // Kind 16 returns the same array after the null check.
                Object[] objArr = (Object[]) value;
                objArr.getClass();
                return objArr;
            }
            default: {
                Object[] items = (Object[]) value;
                items.getClass();
                ArrayList arrayList = new ArrayList(items.length);
                for (Object item : items) {
                    item.getClass();
                    arrayList.add((Pair2) item);
                }
                return arrayList;
            }
        }
    }


    @Override
    public final void accept(Object obj) {
        // Each error kind logs a fixed message under its own tag. Kind 6 only null-checks and
        // drops the error, and kind 19 and the default log only the message, not the throwable.
        switch (kind) {
            case 2: {
                Throwable th = (Throwable) obj;
                th.getClass();
                ViewBinder.error(Navigator2.TAG, "Can't update conversation color", th);
                return;
            }
            case 4: {
                Throwable th = (Throwable) obj;
                th.getClass();
                ViewBinder.error(Navigator2.TAG, "Can't update elements", th);
                return;
            }
            case 6: {
                ((Throwable) obj).getClass();
                return;
            }
            case 7: {
                Throwable th = (Throwable) obj;
                th.getClass();
                ViewBinder.error(Navigator2.TAG, "Can't send file", th);
                return;
            }
            case 14: {
                Throwable th = (Throwable) obj;
                th.getClass();
                ViewBinder.error("c22", "Can't load conversation from database", th);
                return;
            }
            case 15: {
                Throwable th = (Throwable) obj;
                th.getClass();
                ViewBinder.error("c22", "Can't insert interaction", th);
                return;
            }
            case 17: {
                Throwable th = (Throwable) obj;
                th.getClass();
                ViewBinder.error(CameraPermissionPresenter.TAG, "Error loading account list !", th);
                return;
            }
            case 18: {
                Throwable th = (Throwable) obj;
                th.getClass();
                Log.e(DeviceSettingsFragment.LOG_TAG, "Error updating profile", th);
                return;
            }
            case 19: {
                ((Throwable) obj).getClass();
                Log.e(DeviceSettingsViewModel.TAG, "Can't load account");
                return;
            }
            case 24: {
                Throwable th = (Throwable) obj;
                th.getClass();
                Log.w("ContactListView", "Error updating contact position", th);
                return;
            }
            case 25: {
                Throwable th = (Throwable) obj;
                th.getClass();
                Log.w(LogsActivity.TAG, "Error in logger", th);
                return;
            }
            case 26: {
                Throwable th = (Throwable) obj;
                th.getClass();
                Log.w("ConversationListPresenter", "showConversations error ", th);
                return;
            }
            case 27: {
                Throwable th = (Throwable) obj;
                th.getClass();
                Log.d("ConversationListPresenter", "reloadAccountInfos getProfileAccountList onError", th);
                return;
            }
            // Reached by kind 28 and by any kind that has no case of its own.
            default: {
                ((Throwable) obj).getClass();
                Log.e(ReceiverFragment.TAG, "Error loading codec list");
                return;
            }
        }
    }

    /**
     * Returns true only when the first flag is false and at least one of the others is true:
     * (false, true, false) gives true, while (true, true, true) gives false. The first value is
     * unboxed without a null check, so a null there throws NullPointerException.
     */
    @Override
    public final Object apply(Object first, Object second, Object third) {
        Boolean firstValue = (Boolean) first;
        Boolean secondValue = (Boolean) second;
        Boolean thirdValue = (Boolean) third;
        secondValue.getClass();
        thirdValue.getClass();
        return !firstValue && (secondValue || thirdValue);
    }

    @Override
    public final Object create(DependencyHolder container) {
        // Kind 10 asks the container for the background-qualified Executor, and every other kind
        // gets the lightweight one; either result is wrapped in a new ExecutorWrapper.
        switch (kind) {
            case 10: {
                Object obj = container.getQualified(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                obj.getClass();
                return kotlinx.coroutines.ExecutorsKt.from((Executor) obj);
            }
            default: {
                Object obj = container.getQualified(new QualifiedKey(LightweightQualifier.class, Executor.class));
                obj.getClass();
                return kotlinx.coroutines.ExecutorsKt.from((Executor) obj);
            }
        }
    }

    /**
     * Works as a fold step that ORs the accumulated flag with the next account's enabled state.
     * Once the flag is true it stays true, and isEnabled is no longer called.
     */
    @Override
    public final Object apply(Object current, Object next) {
        boolean anyEnabled = (Boolean) current;
        DeviceAccount account = (DeviceAccount) next;
        account.getClass();
        return anyEnabled || account.isEnabled();
    }
}
