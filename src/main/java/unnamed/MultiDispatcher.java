/*
 * Routes many unrelated callbacks through one class: the byte kind fixed at construction picks
 * which branch the shared methods accept, apply and b run, and target holds the object that branch
 * works on, such as a layout, fragment, stream, class loader, builder or state holder. Each branch
 * casts target to the type it expects, so a method is only usable on an instance built for it, and
 * a mismatched kind fails with ClassCastException. The stream readers all treat target as an
 * InputStream and turn end of stream into DataReaderException. The static use-case check and the
 * recursive feature-group search work on camera feature data passed in by the caller rather than
 * on target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.DiffCallback;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.CollapsingTextHelper;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import cx.ring.R;
import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;
import cx.ring.service.DRingService;
import cx.ring.tv.search.ContactSearchFragment;
import cx.ring.views.MessageStatusView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;

public final class MultiDispatcher implements ViewHolderBinder, CodecErrorListener, StateListener, Consumer2, Consumer3, WindowInsetsListener, ViewHolderListener, DataReader, SlotFactory, SingleValueObserver, ItemSelectionListener, ValueProvider, BarcodeCallback, NodeWalker, io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept, apply and b, and in the byte-only constructor decides whether
     * target starts as an ArrayDeque (19) or as a wrapped InitialState.
     */
    public final byte kind;
    /**
     * Not final because getOrCreateSlot creates and stores its slot lazily on first use; every
     * other path only reads it.
     */
    public Object target;

    public MultiDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 is the protobuf writer form. The back-link stored in output.wrapper is what
     * writeMessage passes to the schema, so nested messages are written through this same object.
     */
    public MultiDispatcher(EncodedOutput output) {
        this.kind = 1;
        Charset utf8 = StandardCharsets.UTF_8;
        this.target = output;
        output.wrapper = this;
    }

    /**
     * Kind 19 gets an empty deque. Every other kind starts from the value built around
     * InitialState.INSTANCE, which offerValue always replaces with the first offered result.
     */
    public MultiDispatcher(byte kind) {
        this.kind = kind;
        switch (this.kind) {
            case 19:
                this.target = new ArrayDeque();
                break;
            default:
                this.target = GeneralUtils.wrapOrDefault(InitialState.INSTANCE);
        }
    }

    public MultiDispatcher(ChipGroup view, NestedScrollView parentVScroll) {
        this.kind = 0;
        this.target = view;
    }

    /**
     * Leaves target null, which getOrCreateSlot treats as "no slot yet" and fills on its first
     * call with an n other than 5.
     */
    public MultiDispatcher(byte kind, boolean flag) {
        this.kind = kind;
    }

    public MultiDispatcher(Context context, View contentView, View view) {
        this.kind = 23;
        // Both -2 values are WRAP_CONTENT, so the popup sizes itself to contentView, and the false
        // flag makes it non-focusable.
        this.target = new PopupWindow(contentView, -2, -2, false);
    }

    public MultiDispatcher(ClassLoader loader) {
        this.kind = 6;
        // getClass() throws NullPointerException on a null loader, so a null is rejected here
        // rather than later in addWindowLayoutListener.
        loader.getClass();
        this.target = loader;
    }

    /**
     * Scans the use cases once per flag, then checks whether the group's feature type has the use
     * case it needs. It returns a UseCaseMissing naming the required type or types, or null when
     * satisfied. Example: a type with ordinal 0 and a list holding only an AnalysisUseCase leaves
     * hasPreviewOrVideo false, so the result names PREVIEW or VIDEO_CAPTURE. An empty list skips every
     * scan, so any type from 0 to 4 except 2 reports missing.
     */
    public static UseCaseMissing validateUseCases(FeatureSpec useCaseGroup, List<UseCaseHandle> useCases) {
        boolean hasImageCapture = false;
        if (useCases != null && useCases.isEmpty()) {
        } else {
            final Iterator<UseCaseHandle> iterator = useCases.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    hasImageCapture = false;
                    break;
                }
                // Any ImageCaptureUseCase satisfies the ordinal-3 case, which requires
                // IMAGE_CAPTURE.
                if (iterator.next() instanceof ImageCaptureUseCase) {
                    hasImageCapture = true;
                    break;
                }
            }
        }
        // True when at least one use case is a preview or a video capture, which is what the
        // ordinal-0 case accepts.
        boolean hasPreviewOrVideo = false;
        if (useCases != null && useCases.isEmpty()) {
        } else {
            final Iterator<UseCaseHandle> iterator = useCases.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    hasPreviewOrVideo = false;
                    break;
                }
                final UseCaseHandle useCase = iterator.next();
                if (!(useCase instanceof PreviewUseCase) && !ViewModelFactoryHelper.isVideoCapture(useCase)) {
                    continue;
                }
                hasPreviewOrVideo = true;
                break;
            }
        }
        // Same as hasPreviewOrVideo but also accepts image analysis, for the ordinal-1 case.
        boolean hasPreviewVideoOrAnalysis = false;
        if (useCases != null && useCases.isEmpty()) {
        } else {
            final Iterator<UseCaseHandle> iterator = useCases.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    hasPreviewVideoOrAnalysis = false;
                    break;
                }
                final UseCaseHandle useCase = iterator.next();
                if (!(useCase instanceof PreviewUseCase) && !(useCase instanceof AnalysisUseCase) && !ViewModelFactoryHelper.isVideoCapture(useCase)) {
                    continue;
                }
                hasPreviewVideoOrAnalysis = true;
                break;
            }
        }
        // True only for a video capture, which is the sole use case the ordinal-4 case accepts.
        boolean hasVideoCapture = false;
        if (useCases != null && useCases.isEmpty()) {
        } else {
            final Iterator<UseCaseHandle> iterator = useCases.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    hasVideoCapture = false;
                    break;
                }
                if (ViewModelFactoryHelper.isVideoCapture(iterator.next())) {
                    hasVideoCapture = true;
                    break;
                }
            }
        }
        String string = null;
        // Each case first sets the name of the required use case type, then clears it to null when
        // its flag shows the requirement is met, so only a non-null string survives as a failure.
        switch (useCaseGroup.getType().ordinal()) {
            case 0: {
                string = (UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE);
                if (!hasPreviewOrVideo) {
                    break;
                }
                string = null;
                break;
            }
            case 1: {
                string = (UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS);
                if (!hasPreviewVideoOrAnalysis) {
                    break;
                }
                string = null;
                break;
            }
            case 2: {
                final ConfiguredFeature configuredFeature = (ConfiguredFeature) useCaseGroup;
                throw null;
            }
            case 3: {
                final String string2 = UseCaseType.IMAGE_CAPTURE.toString();
                string = string2;
                if (hasImageCapture) {
                    string = null;
                    break;
                }
                break;
            }
            case 4: {
                final String string3 = UseCaseType.VIDEO_CAPTURE.toString();
                string = string3;
                if (!hasVideoCapture) {
                    break;
                }
                string = null;
                break;
            }
            default:
                ArgumentChecks.throwNoSuchElement();
                return null;
        }
        // A surviving string means no use case in the list matched the group's requirement.
        if (string != null) {
            return new UseCaseMissing(string, useCaseGroup);
        }
        return null;
    }

    /**
     * Acts only when the insets differ from those stored in lastInsets, so repeated identical
     * dispatches do no work. It stores the new insets, records in drawStatusBarBackground whether
     * the top inset is positive, and
     * lets the layout skip drawing when there is no top inset and no background. The insets are
     * returned unchanged, so views further down the chain still receive them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, final WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat impl = windowInsetsCompat;
        final InsetsCoordinatorLayout coordinatorLayout = (InsetsCoordinatorLayout) this.target;
        // Objects.equals tolerates lastInsets being null before the first dispatch, so the first
        // non-null insets always take this branch.
        if (!Objects.equals(coordinatorLayout.lastInsets, windowInsetsCompat)) {
            coordinatorLayout.lastInsets = windowInsetsCompat;
            final int top = windowInsetsCompat.getSystemWindowInsetTop();
            boolean willNotDraw = false;
            final boolean hasTopInset = top > 0;
            coordinatorLayout.drawStatusBarBackground = hasTopInset;
            // Example: top inset 0 and no background gives setWillNotDraw(true). A top inset of 24
            // keeps drawing enabled even without a background.
            if (!hasTopInset && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!impl.isConsumed()) {
                final int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = coordinatorLayout.getChildAt(i);
                    if (child.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && (impl = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior().onApplyWindowInsets(coordinatorLayout, child, impl)).isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested whenever the stored insets change, so children are measured
            // again against the new insets.
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    /**
     * Needs a kind-6 instance whose target is a ClassLoader. It builds a dynamic proxy
     * implementing Consumer whose calls go to a ConsumerInvocationHandler for valueType and
     * callback. It registers the proxy through the producer's
     * addWindowLayoutInfoListener(Activity, Consumer) and returns a ListenerSubscription holding
     * removeWindowLayoutInfoListener, the producer and the same proxy instance. Removal must use
     * that proxy, because it is the object that was registered. Reflection failures escape
     * unchecked through rethrow.
     */
    public final ListenerSubscription addWindowLayoutListener(Object foldingFeatureProducer, KClass valueType, Activity activity, Function1 callback) {
        try {
            final Object[] args = new Object[2];
            args[0] = activity;
            final ConsumerInvocationHandler handler = new ConsumerInvocationHandler(valueType, callback);
            final Class[] parameterTypes = new Class[2];
            parameterTypes[0] = Activity.class;
            final ClassLoader loader = (ClassLoader) this.target;
            // getMethod matches parameter types by Class identity, so Consumer is loaded through
            // the same loader for the proxy, the add lookup and the remove lookup.
            final Class<?> consumerClass = loader.loadClass("java.util.function.Consumer");
            consumerClass.getClass();
            final Object consumerInstance = Proxy.newProxyInstance(loader, new Class[] { consumerClass }, handler);
            consumerInstance.getClass();
            final Class<?> producerClass = foldingFeatureProducer.getClass();
            parameterTypes[1] = loader.loadClass("java.util.function.Consumer");
            parameterTypes[1].getClass();
            args[1] = consumerInstance;
            producerClass.getMethod("addWindowLayoutInfoListener", parameterTypes).invoke(foldingFeatureProducer, args);
            final Class<?> clazz = foldingFeatureProducer.getClass();
            final Class<?> loadClass = loader.loadClass("java.util.function.Consumer");
            loadClass.getClass();
            final Method removeMethod = clazz.getMethod("removeWindowLayoutInfoListener", loadClass);
            return new ListenerSubscription(removeMethod, foldingFeatureProducer, consumerInstance);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Dispatches on kind. Kinds 7, 8, 10, 11, 13 and 27 have their own branches, and every other
     * kind falls to default, which treats the value as a Throwable to show.
     */
    @Override
    public final void accept(final Object o) {
        int visible = 0;
        switch (this.kind) {
            // Rebuilds the two result rows of the search screen. The search-results row goes at
            // the top of rowsAdapter and the online-contacts row at the end. For each row, an
            // empty list removes any existing row and clears its field, a non-empty list with no
            // row creates one, and an existing row has its cards replaced. Example: 3 results and
            // no row yet create 3 SEARCH_RESULT cards, inserted at 0, then the row inserted at
            // position 0.
            case 7: {
                final ContactSearchResult searchResult = (ContactSearchResult) o;
                searchResult.getClass();
                final ContactSearchController contactSearchController = (ContactSearchController) this.target;
                final ContactSearchFragment contactSearchFragment = (ContactSearchFragment) contactSearchController.getReference();
                // A null view means the fragment is not attached, and the results are dropped
                // without touching any adapter.
                if (contactSearchFragment != null) {
                    final CardClickListener listener = contactSearchController.clickListener;
                    final DiffCallback diffCallback = contactSearchFragment.diffCallback;
                    final ViewHolderBinding rowsAdapter = contactSearchFragment.rowsAdapter;
                    final List onlineContacts = searchResult.onlineContacts;
                    listener.getClass();
                    final List results = searchResult.searchResults.results;
                    final boolean empty = results.isEmpty();
                    final AdapterReference searchRow = contactSearchFragment.searchRow;
                    if (empty) {
                        if (searchRow != null) {
                            final ArrayList items = rowsAdapter.items;
                            // indexOf returns -1 when the row was already taken out of the
                            // adapter; then only the field is cleared and no removal is notified.
                            final int index = items.indexOf(searchRow);
                            if (index >= 0) {
                                items.remove(index);
                                rowsAdapter.target.rangeRemoved(index, 1);
                            }
                            contactSearchFragment.searchRow = null;
                        }
                    } else {
                        final CardType searchResultType = CardType.SEARCH_RESULT;
                        // Each newly built row gets its own ViewHolderBinding with a
                        // SelectionListener that routes clicks to the controller's clickListener.
                        if (searchRow == null) {
                            final ViewHolderBinding viewHolderBinding = new ViewHolderBinding(new SelectionListener(contactSearchFragment.N1(), listener));
                            final ArrayList cards = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
                            for (final ConversationModel contact : (List<ConversationModel>) results) {
                                cards.add(new ContactCardItem(contact, searchResultType));
                            }
                            final int size = cards.size();
                            if (size != 0) {
                                viewHolderBinding.items.addAll(0, cards);
                                viewHolderBinding.target.rangeInserted(0, size);
                            }
                            final AdapterReference adapterReference = new AdapterReference(new ManagerContext(contactSearchFragment.d1(R.string.search_results_title), 0), viewHolderBinding);
                            // Inserting at position 0 keeps search results above every other row,
                            // while the online row below is appended through add.
                            rowsAdapter.items.add(0, adapterReference);
                            rowsAdapter.target.rangeInserted(0, 1);
                            contactSearchFragment.searchRow = adapterReference;
                        } else {
                            final ComponentPresenter rowAdapter = searchRow.adapter;
                            rowAdapter.getClass();
                            final ViewHolderBinding rowBinding = (ViewHolderBinding) rowAdapter;
                            final ArrayList cards = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
                            for (final ConversationModel contact : (List<ConversationModel>) results) {
                                cards.add(new ContactCardItem(contact, searchResultType));
                            }
                            // Reuses the row already in rowsAdapter and hands the new cards to
                            // setItems with the fragment's diffCallback, so the row object and its
                            // position stay the same.
                            rowBinding.setItems(cards, diffCallback);
                        }
                    }
                    final boolean emptyOnline = onlineContacts.isEmpty();
                    final AdapterReference contactRow = contactSearchFragment.contactRow;
                    if (emptyOnline) {
                        if (contactRow != null) {
                            final ArrayList items = rowsAdapter.items;
                            final int index = items.indexOf(contactRow);
                            if (index >= 0) {
                                items.remove(index);
                                rowsAdapter.target.rangeRemoved(index, 1);
                            }
                            contactSearchFragment.contactRow = null;
                        }
                    } else {
                        final CardType contactOnlineType = CardType.CONTACT_ONLINE;
                        if (contactRow == null) {
                            final ViewHolderBinding onlineBinding = new ViewHolderBinding(new SelectionListener(contactSearchFragment.N1(), listener));
                            final ArrayList cards = new ArrayList(CollectionsKt.collectionSizeOrDefault(onlineContacts, 10));
                            for (final ConversationModel contact : (List<ConversationModel>) onlineContacts) {
                                cards.add(new ContactCardItem(contact, contactOnlineType));
                            }
                            final int size = cards.size();
                            if (size != 0) {
                                onlineBinding.items.addAll(0, cards);
                                onlineBinding.target.rangeInserted(0, size);
                            }
                            final AdapterReference onlineRow = new AdapterReference(new ManagerContext(contactSearchFragment.d1(R.string.online_contacts_title), 0), onlineBinding);
                            rowsAdapter.add(onlineRow);
                            contactSearchFragment.contactRow = onlineRow;
                        } else {
                            final ComponentPresenter rowAdapter = contactRow.adapter;
                            rowAdapter.getClass();
                            final ViewHolderBinding rowBinding = (ViewHolderBinding) rowAdapter;
                            final ArrayList cards = new ArrayList(CollectionsKt.collectionSizeOrDefault(onlineContacts, 10));
                            for (final ConversationModel contact : (List<ConversationModel>) onlineContacts) {
                                cards.add(new ContactCardItem(contact, contactOnlineType));
                            }
                            rowBinding.setItems(cards, diffCallback);
                        }
                    }
                }
                return;
            }
            // Shows one avatar per entry in the status view. The view count is set first because
            // the loop reads the child at each index and casts it to ImageView. Each avatar is
            // circle-cropped with presence off, and the view is made visible at the end.
            case 8: {
                final List statuses = (List) o;
                statuses.getClass();
                final MessageStatusView statusView = (MessageStatusView) this.target;
                statusView.getClass();
                statusView.setViewCount(statuses.size());
                final Iterator iterator = statuses.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final int nextIndex = index + 1;
                    // index turns negative only after int overflow, which means more than
                    // Integer.MAX_VALUE entries; that case is reported through throwIndexOverflow.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final FilterResult filterResult = (FilterResult) next;
                    final View child = statusView.getChildAt(index);
                    child.getClass();
                    final ImageView imageView = (ImageView) child;
                    // Removing the tint makes sure the avatar drawable is shown in its own
                    // colours.
                    imageView.setImageTintList(null);
                    final AvatarBuilder builder = new AvatarBuilder();
                    builder.circular = true;
                    builder.setSource(filterResult);
                    builder.presenceEnabled = false;
                    final Context context = imageView.getContext();
                    context.getClass();
                    imageView.setImageDrawable(builder.build(context));
                    statusView.status = MessageStatus.DISPLAYED;
                    index = nextIndex;
                }
                statusView.setVisibility(0);
                return;
            }
            case 10: {
                final Drawable drawable = (Drawable) o;
                drawable.getClass();
                ((AvatarFragment) this.target).binding.avatarView.setImageDrawable(drawable);
                return;
            }
            // The pair carries a list and a Boolean. Example: an empty list with true calls
            // updateListState(false, true).
            case 11: {
                final ContactBinding pair = (ContactBinding) o;
                pair.getClass();
                final Object first = pair.first;
                first.getClass();
                final Collection collection = (List) first;
                final boolean booleanValue = (Boolean) pair.second;
                ((ListStateView) this.target).updateListState(!collection.isEmpty(), booleanValue);
                return;
            }
            case 13: {
                final ConversationModel contact = (ConversationModel) o;
                contact.getClass();
                ((DRingService) this.target).getContactHandler().onContactChanged(contact);
                return;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a false value removes the button from
            // layout. A null binding means the view is gone, and the update is skipped.
            case 27: {
                final Boolean shown = (Boolean) o;
                shown.getClass();
                final ButtonBinding binding = ((ActionButtonFragment) this.target).binding;
                if (binding != null) {
                    binding.button.setVisibility(!shown.booleanValue() ? 8 : visible);
                }
                return;
            }
            // 1 is Toast.LENGTH_LONG. Without an attached context the error is not shown at all.
            default: {
                final Throwable error = (Throwable) o;
                error.getClass();
                final Context context = ((HostFragment) this.target).Y0();
                if (context != null) {
                    Toast.makeText(context, error.getMessage(), 1).show();
                }
                return;
            }
        }
    }

    /**
     * Dispatches on kind. Kinds 4 and 5 build new sources, and every other kind maps a
     * DeviceAccount to the contact it holds for the ContactAccount in target.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            // Wraps the upstream in a MappedSource whose function is a kind-7 MultiActionHandler
            // around the target ConferenceInfoFunction.
            case 4: {
                final MaybeValueSource upstream = (MaybeValueSource) o;
                final MultiActionHandler handler = new MultiActionHandler((ConferenceInfoFunction) this.target, (byte) 7);
                upstream.getClass();
                return new MappedSource(upstream, handler, (byte) 2);
            }
            // Receives a key and a list of (entry key, values) pairs. An empty list short-circuits
            // to a ready empty collection. Otherwise each entry becomes a contact lookup through
            // contactService with both keys, mapped by a ContactMapper over that entry's values.
            // All lookups are combined by ResultCombiner into one MultiSourceObservable.
            case 5: {
                final ContactBinding contactBinding = (ContactBinding) o;
                contactBinding.getClass();
                final String key = (String) contactBinding.first;
                final List entries = (List) contactBinding.second;
                CacheValue result;
                if (entries.isEmpty()) {
                    result = CacheValue.of(EmptyList.INSTANCE);
                } else {
                    final ContactListFragment fragment = (ContactListFragment) this.target;
                    final ArrayList sources = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (final ContactBinding entry : (List<ContactBinding>) entries) {
                        final String entryKey = (String) entry.first;
                        final List entryValues = (List) entry.second;
                        final SyncStateRepository contactService = fragment.contactService;
                        // contactService is a late-initialised field, and it is read only when
                        // there is at least one entry.
                        if (contactService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contactService");
                            throw null;
                        }
                        sources.add(SyncStateRepository.getLoadedContact(contactService, key, entryKey).map(new ContactMapper(entryValues, (byte) 0)));
                    }
                    final ResultCombiner combiner = ResultCombiner.INSTANCE;
                    result = new MultiSourceObservable(sources, combiner, (byte) 6);
                }
                return result;
            }
            default: {
                final DeviceAccount deviceAccount = (DeviceAccount) o;
                deviceAccount.getClass();
                final ConversationModel contact = deviceAccount.getConversation((ContactAccount) this.target);
                contact.getClass();
                return contact;
            }
        }
    }

    /**
     * Only kind 3 acts, by calling a() on target; other kinds ignore the Void value.
     */
    @Override
    public final void onSuccess(Object o) {
        switch (this.kind) {
            case 3:
                ((DownstreamObserver) this.target).a();
                return;
            default: {
                final Void unused = (Void) o;
                return;
            }
        }
    }

    /**
     * Handles each decoded barcode. Scans that do not start with the expected auth prefix are
     * ignored and scanning continues. On a match, the camera view is paused and decoding stopped
     * before the code is handed on, so the same code is not delivered twice. The fragment state is
     * updated, and the full text goes to the parent activity's view model.
     */
    @Override
    public final void barcodeResult(final BarcodeResult barcodeResult) {
        final LinkDeviceScanFragment fragment = (LinkDeviceScanFragment) this.target;
        barcodeResult.getClass();
        final String scanned = barcodeResult.getText();
        scanned.getClass();
        if (!StringUtils.startsWith(scanned, "jami-auth://", false)) {
            return;
        }
        fragment.binding.getClass();
        ((DecoratedBarcodeView) fragment.binding.barcodeView).pause();
        fragment.binding.getClass();
        ((DecoratedBarcodeView) fragment.binding.barcodeView).getBarcodeView().stopDecoding();
        LinkDeviceScanFragment.updateState(fragment, true, null, 2);
        final LinkDeviceExportSideActivity activity = fragment.parentActivity;
        activity.getClass();
        final String text = barcodeResult.getText();
        text.getClass();
        activity.exportViewModel().onCodeScanned(text);
        Log.i("ze1", "Barcode scanned, authentication code received");
    }

    /**
     * c, onError and kind-3 onSuccess all forward to the same target object.
     */
    @Override
    public final void c(final Disposable2 disposable2) {
        ((DownstreamObserver) this.target).c(disposable2);
    }

    @Override
    public final int measureHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    /**
     * Example: measured width 200, start and end padding 16 each, extended paddings 12 and 20 give 200 - 32 +
     * 32 = 200.
     */
    @Override
    public final int measureWidth() {
        final ExtendedFab button = (ExtendedFab) this.target;
        return button.getMeasuredWidth() - button.getPaddingStart() - button.getPaddingEnd() + button.extendedPaddingStart + button.extendedPaddingEnd;
    }

    @Override
    public final void release() {}

    @Override
    public final int getExtendedWidth() {
        return ((ExtendedFab) this.target).extendedPaddingEnd;
    }

    /**
     * Combines two stream bytes with the first one as the high byte, so the result ranges over
     * 0–65535. Example: bytes 0x12 then 0x34 give 0x1234. If the stream ends after the first byte,
     * that byte has already been consumed when DataReaderException is thrown.
     */
    @Override
    public final int readUnsignedByte() throws DataReaderException {
        return this.readShort() << 8 | this.readShort();
    }

    /**
     * Builds a new ServiceBundle from the seven slots of the target holder on every call; nothing
     * is cached.
     */
    @Override
    public final Object get() {
        final ContainerHolder containerHolder = (ContainerHolder) this.target;
        return new ServiceBundle((ServiceSource) containerHolder.first, (ServiceSource) containerHolder.second, (ServiceSource) containerHolder.third, (ServiceSource) containerHolder.fourth, (ComponentSource) containerHolder.fifth, (ComponentSource) containerHolder.sixth, (DeviceDetailsMapper) containerHolder.seventh);
    }

    @Override
    public final Object rewind() {
        return this.target;
    }

    /**
     * Both -2 values are WRAP_CONTENT.
     */
    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * setCollapsedTypeface recalculates only when the typeface changes, so delivering the same
     * typeface again causes no relayout.
     */
    @Override
    public final void applyTypeface(final Typeface typeface) {
        final CollapsingTextHelper helper = (CollapsingTextHelper) this.target;
        helper.setCollapsedTypeface(typeface);
    }

    /**
     * Called for each node as the traversal enters it, building plain text in target. Text nodes
     * are appended with their whitespace normalised. For a block element, or a br, one space
     * is added first. The space is skipped when the builder is empty, so there is no leading
     * space, and when it already ends in whitespace, so spaces are not doubled.
     */
    @Override
    public final void appendNode(final org.jsoup.nodes.Node node, final int depth) {
        final StringBuilder sb = (StringBuilder) this.target;
        if (node instanceof TextNode) {
            NodeWalker.appendNormalisedText(sb, (TextNode) node);
        }
        else if (node instanceof Element) {
            final Element element = (Element) node;
            if (sb.length() > 0 && (element.isBlock() || element.normalName().equals("br")) && !NodeWalker.endsWithSpace(sb)) {
                sb.append(' ');
            }
        }
    }

    /**
     * Fills buffer from index 0 up to length, looping because one InputStream.read may return
     * fewer bytes. Returns how many were read. Example: length 10 and a stream delivering 6 bytes
     * then end returns 6, and the next call throws DataReaderException. A length of 0 returns 0
     * without touching the stream.
     */
    @Override
    public final int read2(final byte[] buffer, final int length) throws DataReaderException {
        try {
            final InputStream inputStream = (InputStream) this.target;
            int total = 0;
            int count = 0;
            for (; total < length; total += count) {
                count = inputStream.read(buffer, total, length - total);
                if (count == -1) {
                    break;
                }
            }
            // The end-of-data exception is thrown only when nothing at all was read; a short read
            // is returned as a count.
            if (total == 0 && count == -1) {
                throw new DataReaderException();
            }
            return total;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns one byte as 0–255. The DataReaderException thrown inside the try is caught by the
     * catch-all and passed through rethrow unchanged, so callers still receive it.
     */
    @Override
    public final short readShort() throws DataReaderException {
        try {
            final int read = ((InputStream) this.target).read();
            if (read != -1) {
                return (short) read;
            }
            throw new DataReaderException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onError(final Throwable t) {
        ((DownstreamObserver) this.target).onError(t);
    }

    /**
     * Slot 5 always gets the shared DefaultSlot. Every other slot shares one EmptyConsumer that is
     * created on the first request and stored in target.
     */
    @Override
    public final DrawableTransition getOrCreateSlot(int slot) {
        if (slot == 5) {
            return DefaultSlot.INSTANCE;
        }
        EmptyConsumer consumer = (EmptyConsumer) this.target;
        if (consumer == null) {
            consumer = new EmptyConsumer((byte) 15);
            this.target = consumer;
        }
        return consumer;
    }

    @Override
    public final void possibleResultPoints(final List list) {
        list.getClass();
    }

    /**
     * Called for each node as the traversal leaves it. After a block element, it adds a space
     * when the next sibling is a text node, or an element that is not a block. No space is added
     * when the next sibling is a block element, because appendNode adds that
     * element's leading space itself. A null or other node also adds nothing. A space already at
     * the end also prevents another.
     */
    @Override
    public final void appendTailSpace(final org.jsoup.nodes.Node node, final int depth) {
        final StringBuilder sb = (StringBuilder) this.target;
        if (node instanceof Element) {
            final Element element = (Element) node;
            final org.jsoup.nodes.Node sibling = node.nextSibling();
            if (!element.isBlock()) {
                return;
            }
            if (!(sibling instanceof TextNode)) {
                if (!(sibling instanceof Element)) {
                    return;
                }
                if (((Element) sibling).isBlock()) {
                    return;
                }
            }
            if (!NodeWalker.endsWithSpace(sb)) {
                sb.append(' ');
            }
        }
    }

    @Override
    public final int getExtraPadding() {
        return ((ExtendedFab) this.target).extendedPaddingStart;
    }

    public final StateResult getCurrentValue() {
        return (StateResult) ((DispatcherRef) this.target).getValue();
    }

    /**
     * Returns how many bytes were actually skipped, and 0 for a negative n. InputStream.skip may
     * skip fewer bytes or none, so the loop repeats. When skip makes no progress, one byte is read
     * to tell a stalled stream from its end. Example: n 100, skip returns 60 then 0, and the read
     * hits end of stream, so 40 remain and 60 is returned.
     */
    @Override
    public final long skip(final long n) {
        try {
            final InputStream inputStream = (InputStream) this.target;
            if (n < 0L) {
                return 0L;
            }
            long remaining;
            long skipped;
            for (remaining = n; remaining > 0L; remaining -= skipped) {
                skipped = inputStream.skip(remaining);
                if (skipped <= 0L) {
                    if (inputStream.read() == -1) {
                        break;
                    }
                    skipped = 1L;
                }
            }
            return n - remaining;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * target is a MultiActionHandler whose own target is the CodecSession. A
     * MediaCodec.CodecException is reported with code 1 and any other throwable with code 0, each
     * with its message and the throwable.
     */
    @Override
    public final void onCodecError(final Throwable t) {
        boolean isCodecException;
        if (t instanceof MediaCodec.CodecException) {
            isCodecException = true;
        }
        else {
            isCodecException = false;
        }
        final CodecSession codecSession = (CodecSession) ((MultiActionHandler) this.target).target;
        if (isCodecException) {
            final MediaCodec.CodecException ex = (MediaCodec.CodecException) t;
            codecSession.reportError(1, ex.getMessage(), ex);
        }
        else {
            codecSession.reportError(0, t.getMessage(), t);
        }
    }

    /**
     * Searches subsets of the optional features in list, from index onward, with chosen holding
     * those chosen so far. Each level first tries including list[index] and falls back to excluding
     * it, so earlier features win. Example: [A, B] tries {A,B}, {A}, {B}, then {} and returns the
     * first supported result, which gives up to 2^k checks for k features.
     */
    public final ResolutionResult resolveFeatureGroup(final FeatureGroupRequest itemHolder, final ArrayList list, final int index, final List chosen) {
        if (index >= list.size()) {
            // Base case: the holder's fixed features plus the chosen ones make up one candidate
            // group, checked in full below.
            final LinkedHashSet features = (LinkedHashSet) SetsKt.plus(itemHolder.features, chosen);
            final StringBuilder sb = new StringBuilder("getFeatureListResolvedByPriority: features = ");
            sb.append(features);
            sb.append(", useCases = ");
            sb.append(itemHolder.useCases);
            ErrorLogger.debug("DefaultFeatureGroupResolver", sb.toString());
            final ArrayList types = new ArrayList(CollectionsKt.collectionSizeOrDefault(features, 10));
            final Iterator iterator = features.iterator();
            while (iterator.hasNext()) {
                types.add(((FeatureSpec) iterator.next()).getType());
            }
            // A group is rejected when two of its features share a type. Example: two features of
            // one type make sameType size 2, which gives UnsupportedResult.
            final Iterator typeIterator = CollectionsKt.sorted(CollectionsKt.distinct(types)).iterator();
            while (typeIterator.hasNext()) {
                final FeatureType featureType = (FeatureType) typeIterator.next();
                final ArrayList sameType = new ArrayList();
                for (final Object next : features) {
                    if (((FeatureSpec) next).getType() == featureType) {
                        sameType.add(next);
                    }
                }
                if (sameType.size() > 1) {
                    return UnsupportedResult.INSTANCE;
                }
            }
            final CameraDeviceInfo cameraDetails = (CameraDeviceInfo) this.target;
            final TypedActionHandler handler = new TypedActionHandler(features, (byte) 1);
            // Every feature must report itself supported for this camera and holder before the
            // group is validated as a whole.
            for (final Object next : features) {
                final FeatureSpec feature = (FeatureSpec) next;
                if (!feature.isSupported(cameraDetails, itemHolder)) {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(feature);
                    sb2.append(" is not supported.");
                    ErrorLogger.debug("CameraInfoInternal", sb2.toString());
                    return UnsupportedResult.INSTANCE;
                }
            }
            // Validation failures are turned into UnsupportedResult, so the recursion moves on to
            // the next candidate instead of failing.
            try {
                AbstractFlowable.validateFeatures(cameraDetails, itemHolder, handler);
            }
            catch (IllegalArgumentException | CameraAccessError ex) {
                ErrorLogger.warn("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", ex);
                return UnsupportedResult.INSTANCE;
            }
            return new SupportedResult(new TypedActionHandler(features, (byte) 1));
        }
        final int nextIndex = index + 1;
        // Branch that includes list[index]; a SupportedResult from it ends the search at once.
        final ResolutionResult resolveFeatureGroup = this.resolveFeatureGroup(itemHolder, list, nextIndex, CollectionsKt.plus(chosen, list.get(index)));
        if (resolveFeatureGroup instanceof SupportedResult) {
            return resolveFeatureGroup;
        }
        return this.resolveFeatureGroup(itemHolder, list, nextIndex, chosen);
    }

    /**
     * Lock-free update of the shared state; a lost compareAndSet rereads and reapplies the rules.
     * Error or initial states are always replaced. A RankedResult is replaced only by a higher
     * level: at level 2, offering 3 replaces it and offering 2 keeps it. A CompletedResult is
     * never replaced. Any other state type goes to throwNoSuchElement.
     */
    public final void offerValue(final StateResult newValue) {
        newValue.getClass();
        final DispatcherRef mutableState = (DispatcherRef) this.target;
        Object currentValue;
        StateResult stateResult;
        do {
            currentValue = mutableState.getValue();
            stateResult = (StateResult) currentValue;
            if (!(stateResult instanceof ErrorResult) && !Logger2.areEqual(stateResult, InitialState.INSTANCE)) {
                if (!(stateResult instanceof RankedResult)) {
                    // In a do-while, continue jumps straight to the compareAndSet with the
                    // unchanged current value. That keeps the state when nothing changed
                    // meanwhile, and reruns the loop when another thread did change it.
                    if (stateResult instanceof CompletedResult) {
                        continue;
                    }
                    ArgumentChecks.throwNoSuchElement();
                    return;
                }
                if (newValue.level <= stateResult.level) {
                    continue;
                }
            }
            stateResult = newValue;
        } while (!mutableState.compareAndSet(currentValue, stateResult));
    }

    /**
     * Writes the message as a protobuf group: a start-group tag (wire type 3) with field number fieldNumber, the
     * body through the schema, then an end-group tag (wire type 4) with the same fieldNumber.
     */
    public final void writeMessage(final int fieldNumber, final Object o, final SizeSchema messageSchema) throws IOException {
        final EncodedOutput codedOutput = (EncodedOutput) this.target;
        final AbstractMessageLite message = (AbstractMessageLite) o;
        codedOutput.writeTag(fieldNumber, 3);
        messageSchema.writeTo(message, codedOutput.wrapper);
        codedOutput.writeTag(fieldNumber, 4);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as is; callers write throw rethrow(x) so the compiler treats the path as
        // ending.
        throw (T) thrown;
    }
}
