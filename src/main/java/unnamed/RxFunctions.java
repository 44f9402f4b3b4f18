/*
 * Implements several functional interfaces in one class, with one shared instance per mode byte;
 * callers pick the interface method that fits their stream. accept logs errors with a per-mode tag
 * and message, and mode 21 discards its value. test either checks that a list is non-empty or
 * unwraps a Boolean. The one-argument apply performs per-mode conversions: extracting state values, keying
 * conversation items, grouping interactions by filter state, and fanning out contact lookups. The
 * two- and three-argument apply methods ignore the mode entirely. Instances hold only the final
 * mode, so the constants can be shared freely.
 */
package unnamed;

import android.util.Log;

import cx.ring.client.CollabEditorActivity;
import cx.ring.client.ConversationDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import net.valdedor.model.interaction.Interaction;

public final class RxFunctions implements Consumer3, Consumer2, ValueMapper, PairCombiner, ValuePredicate, TriFunction, io.reactivex.functions.Consumer {
    public static final RxFunctions RENAME_ERROR_LOGGER;
    public static final RxFunctions DOCUMENTS_ERROR_LOGGER;
    public static final RxFunctions VERSION_ERROR_LOGGER;
    public static final RxFunctions CONTACT_STATE_VALUE;
    public static final RxFunctions CONVERSATION_STATE_VALUE;
    public static final RxFunctions PAYLOAD_AS_LIST;
    public static final RxFunctions MAP_BY_OG_KEY;
    public static final RxFunctions MAP_PAYLOADS_BY_INTERACTION_KEY;
    public static final RxFunctions CACHE_VALUE_CAST;
    public static final RxFunctions CONTACT_PICKER_ERROR_LOGGER;
    public static final RxFunctions CONTACT_DATA_ERROR_LOGGER;
    public static final RxFunctions SINGLETON_LIST;
    public static final RxFunctions DEFAULT_MODE_12;
    public static final RxFunctions DEFAULT_MODE_13;
    public static final RxFunctions CACHE_VALUE_IDENTITY;
    public static final RxFunctions NOT_EMPTY_TEST;
    public static final RxFunctions FILTER_STATE_TO_CACHE;
    public static final RxFunctions DEFAULT_MODE_17;
    public static final RxFunctions PREVIEW_ERROR_LOGGER;
    public static final RxFunctions GROUP_BY_FILTER_STATE;
    public static final RxFunctions IMAGE_ERROR_LOGGER;
    public static final RxFunctions IGNORE_RESULT;
    public static final RxFunctions DATA_TRANSFER_ERROR_LOGGER;
    public static final RxFunctions COLLECT_ACCOUNT_CONTACTS;
    public static final RxFunctions TEXT_MESSAGE_ERROR_LOGGER;
    public static final RxFunctions DELETE_FILE_ERROR_LOGGER;
    public static final RxFunctions DEFAULT_MODE_26;
    public static final RxFunctions TO_INTERACTION_GROUP;
    public static final RxFunctions DEFAULT_MODE_28;
    public static final RxFunctions DEFAULT_MODE_29;
    /**
     * Set once in the constructor; every switch below reads it to pick its branch.
     */
    public final byte mode;


    static {
        // Modes 0 through 29 each get exactly one constant. The DEFAULT_MODE_n constants have no
        // case of their own in accept, test or apply(Object), so they take the default branch of
        // whichever method is called.
        RENAME_ERROR_LOGGER = new RxFunctions((byte) 0);
        DOCUMENTS_ERROR_LOGGER = new RxFunctions((byte) 1);
        VERSION_ERROR_LOGGER = new RxFunctions((byte) 2);
        CONTACT_STATE_VALUE = new RxFunctions((byte) 3);
        CONVERSATION_STATE_VALUE = new RxFunctions((byte) 4);
        PAYLOAD_AS_LIST = new RxFunctions((byte) 5);
        MAP_BY_OG_KEY = new RxFunctions((byte) 6);
        MAP_PAYLOADS_BY_INTERACTION_KEY = new RxFunctions((byte) 7);
        CACHE_VALUE_CAST = new RxFunctions((byte) 8);
        CONTACT_PICKER_ERROR_LOGGER = new RxFunctions((byte) 9);
        CONTACT_DATA_ERROR_LOGGER = new RxFunctions((byte) 10);
        SINGLETON_LIST = new RxFunctions((byte) 11);
        DEFAULT_MODE_12 = new RxFunctions((byte) 12);
        DEFAULT_MODE_13 = new RxFunctions((byte) 13);
        CACHE_VALUE_IDENTITY = new RxFunctions((byte) 14);
        NOT_EMPTY_TEST = new RxFunctions((byte) 15);
        FILTER_STATE_TO_CACHE = new RxFunctions((byte) 16);
        DEFAULT_MODE_17 = new RxFunctions((byte) 17);
        PREVIEW_ERROR_LOGGER = new RxFunctions((byte) 18);
        GROUP_BY_FILTER_STATE = new RxFunctions((byte) 19);
        IMAGE_ERROR_LOGGER = new RxFunctions((byte) 20);
        IGNORE_RESULT = new RxFunctions((byte) 21);
        DATA_TRANSFER_ERROR_LOGGER = new RxFunctions((byte) 22);
        COLLECT_ACCOUNT_CONTACTS = new RxFunctions((byte) 23);
        TEXT_MESSAGE_ERROR_LOGGER = new RxFunctions((byte) 24);
        DELETE_FILE_ERROR_LOGGER = new RxFunctions((byte) 25);
        DEFAULT_MODE_26 = new RxFunctions((byte) 26);
        TO_INTERACTION_GROUP = new RxFunctions((byte) 27);
        DEFAULT_MODE_28 = new RxFunctions((byte) 28);
        DEFAULT_MODE_29 = new RxFunctions((byte) 29);
    }

    public RxFunctions(byte b) {
        this.mode = b;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        ListPolicy listPolicy = (ListPolicy) obj2;
        String str = (String) obj3;
        return new InteractionGroup(list, listPolicy, str);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Interaction interaction = (Interaction) obj;
        Boolean bool = (Boolean) obj2;
        return new ContactBinding(interaction, bool);
    }

    @Override
    public void accept(Object obj) {
        // Any mode without its own case below, such as 26 or 29, logs "Can't delete message" under
        // MessageActions.TAG.
        switch (this.mode) {
            case 0:
                ViewBinder.error(CollabEditorActivity.TAG, "rename", (Throwable) obj);
                return;
            case 1:
                Log.w(CollabEditorActivity.TAG, "documents", (Throwable) obj);
                return;
            case 2:
                ViewBinder.error(CollabEditorActivity.TAG, "version", (Throwable) obj);
                return;
            case 9:
                Log.e("on0", "Unable to load contacts for the contact picker", (Throwable) obj);
                return;
            case 10:
                // Mode 10 logs only the fixed message; the received object is not passed to the
                // log call.
                Log.e(ContactDataLoader.TAG, "Can't load contact data");
                return;
            case 18:
                ViewBinder.error(PreviewLoader.TAG, "Can't load preview", (Throwable) obj);
                return;
            case 20:
                Log.e(ConversationDetailsActivity.TAG, "Error loading image", (Throwable) obj);
                return;
            // Mode 21 discards the value, for subscriptions whose result or error is not needed.
            case 21:
                return;
            case 22:
                ViewBinder.error(MessageActions.TAG, "Error adding data transfer", (Throwable) obj);
                return;
            case 24:
                ViewBinder.error(MessageActions.TAG, "Error adding text message", (Throwable) obj);
                return;
            case 25:
                ViewBinder.error(MessageActions.TAG, "Can't delete file", (Throwable) obj);
                return;
            default:
                ViewBinder.error(MessageActions.TAG, "Can't delete message", (Throwable) obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.mode) {
            // Mode 15 passes only non-empty lists. Every other mode treats its input as a Boolean
            // and passes when it is true.
            case 15: {
                Collection collection = (List) obj;
                return !collection.isEmpty();
            }
            default: {
                Boolean value = (Boolean) obj;
                return value.booleanValue();
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 3: {
                ContactState contactState = (ContactState) obj;
                return contactState.value;
            }
            case 4: {
                ConversationState conversationState = (ConversationState) obj;
                return conversationState.value;
            }
            case 5: {
                ConversationItem conversationItem = (ConversationItem) obj;
                // Mode 5 wraps the item's payload in a list through CompatUtils.listOf.
                return CompatUtils.listOf(conversationItem.payload);
            }
            case 6: {
                List list = (List) obj;
                return ListTransforms.mapList(list, OgKeys.ogKey);
            }
            case 7: {
                List list = (List) obj;
                // Mode 7 first pulls each ConversationItem's payload into a presized list. It then
                // keys that list with OgKeys.interactionKey, much as mode 6 keys its input list
                // directly with ogKey.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                for (Object item : list) {
                    arrayList.add(((ConversationItem) item).payload);
                }
                return ListTransforms.mapList(arrayList, OgKeys.interactionKey);
            }
            case 8:
                // Modes 8 and 14 both return the input unchanged as a CacheValue; any other input
                // type fails the cast.
                return (CacheValue) obj;
            case 11:
                return Collections.singletonList((FilterResult) obj);
            case 14: {
                CacheValue cacheValue = (CacheValue) obj;
                return cacheValue;
            }
            case 16: {
                FilterState filterState = (FilterState) obj;
                CacheValue cacheValue = filterState.cache;
                // When the filter state already has a cache, that cache is transformed through a
                // SwitchConsumer. Otherwise a new CacheValue is built, pairing an empty string
                // with the state's account.
                if (cacheValue != null) {
                    return cacheValue.transform(new SwitchConsumer(filterState, (byte) 4));
                }
                return CacheValue.of(new ContactBinding("", filterState.uri));
            }
            case 19: {
                List list = (List) obj;
                // A LinkedHashMap keeps the groups in the order each filter state first appears.
                // For example, states A, B, A give {A: [first, third], B: [second]}.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj2 : list) {
                    FilterState filterState2 = ((Interaction) obj2).contact;
                    if (!linkedHashMap.containsKey(filterState2)) {
                        linkedHashMap.put(filterState2, new ArrayList());
                    }
                    ((List) linkedHashMap.get(filterState2)).add(obj2);
                }
                return linkedHashMap;
            }
            case 23: {
                List list = (List) obj;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                for (Object item : list) {
                    DeviceAccount account = (DeviceAccount) item;
                    // One lookup is built per account, in list order. The whole list then goes to
                    // a ParallelCollector that runs it on BackendRunner.scheduler with
                    // Integer.MAX_VALUE as its limit argument.
                    arrayList2.add(account.contactsSubject.map(new ContactLookup(account, (byte) 4)));
                }
                ParallelCollector parallelCollector = new ParallelCollector(arrayList2, (byte) 4);
                return parallelCollector.collect(BackendRunner.ioScheduler, Integer.MAX_VALUE);
            }
            case 27: {
                List list = (List) obj;
                // Mode 27 groups the whole list with the fixed argument 6.
                return new InteractionGroup(list, 6);
            }
            default: {
                Object[] array = (Object[]) obj;
                // Modes without a case of their own land here. The array is copied into a new
                // ArrayList, checked by ViewModelFactoryHelper.validate, and then returned.
                ArrayList list = new ArrayList(Arrays.asList(array));
                ViewModelFactoryHelper.validate(list);
                return list;
            }
        }
    }
}
