/*
 * Bundles many unrelated callbacks into one class. Each instance holds a kind byte and a target
 * object, and every interface method casts target to the type it needs before acting on it. The
 * methods that serve several behaviours (accept, applyMapping, onNext, onChildSelected) switch on
 * kind, and any value that is not listed falls to the default branch. The constructors fix which
 * kind goes with which target, so calling a method whose cast does not match the target fails with
 * a ClassCastException. Both fields are final, so an instance never changes behaviour after it is
 * built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.core.graphics.Insets;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.collection.LruCache;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.GridLayoutManagerAccess;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.util.concurrent.ListenableFuture;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.account.ImportArchiveReceiverActivity;
import cx.ring.application.ApplicationHolder;
import cx.ring.service.PeerTunnelForegroundService;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Multi-purpose callback: {@code kind} selects the behaviour and {@code target} holds the object it acts on.
 */
public final class ModeSwitchingAdapter implements WindowInsetsListener, ValueConsumer, Consumer2, Resettable, Consumer3, Presenter, ItemSelectionListener, ViewHolderListener, LayoutCallback, ResultObserver2, Releasable, DifferentialMotionFlingTarget {
    /**
     * Chooses the branch taken by the switching methods. It is set once, by a constructor.
     */
    public final byte kind;
    /**
     * The object every method acts on. Its real type depends on kind and is checked only by the
     * cast at each use.
     */
    public final Object target;

    public ModeSwitchingAdapter(InputStream stream, Options2 options) {
        this.kind = 16;
        // Kind 16 wraps the stream for resetStream and finishStream. The mark call below, with
        // limit 5 * 1024 * 1024 = 5,242,880 bytes, sets the point that resetStream returns to.
        this.target = new ResettableStream(stream, options);
        ((ResettableStream)this.target).mark(5 * 1024 * 1024);
    }

    public ModeSwitchingAdapter(FeatureList featureList) {
        this.kind = 21;
        // Kind 21 keeps as its target the first IncorrectJpegMetadataQuirk found in the list.
        this.target = (IncorrectJpegMetadataQuirk) featureList.get(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * General form: the caller picks the kind and must pass a target of the type that branch casts
     * to. For example, kind 9 needs an ImportViewModel in accept.
     */
    public ModeSwitchingAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public ModeSwitchingAdapter(FrameLayout card, MaterialButton addButton, TextInputEditText versionEditText, TextInputEditText announceAddrEditText, TextInputEditText bindAddrEditText) {
        this.kind = 2;
        this.target = addButton;
    }

    /**
     * Kind 22 keeps the holder, which the default branch of onChildSelected passes to
     * ViewBinder.bindView.
     */
    public ModeSwitchingAdapter(ViewBinder viewBinder, BindableViewHolder bindableViewHolder) {
        this.kind = 22;
        this.target = bindableViewHolder;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws Exception {
        // Runs the target's compute and wraps the result, null included, with wrapNullable. An
        // exception from compute propagates out of apply unchanged.
        return AppUtils.wrapNullable(((ThrowingFunction)this.target).apply(obj));
    }

    public ModeSwitchingAdapter(byte kind) {
        this.kind = kind;
        // Only kinds 17 and 24 get special targets. Every other kind gets a fresh DispatchAdapter,
        // which createFlow later wraps.
        switch (kind) {
            case 17 -> {
                // findJpegEnd treats a null target here as the quirk being absent.
                this.target = (LargeJpegImageQuirk) PreviewRegistry.instance.get(LargeJpegImageQuirk.class);
            }
            case 24 -> {
                // The third argument, true, makes iteration follow access order, so reading an
                // entry moves it to the end, as in an LRU cache. Capacity starts at 0 and grows on
                // demand.
                this.target = new LinkedHashMap(0, 0.75f, true);
            }
            default -> {
                this.target = new DispatchAdapter();
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        FloatingToolbarLayout layout = (FloatingToolbarLayout)this.target;
        // If none of the four margin flags is set, the insets are not applied. Otherwise the four
        // edges of the system bar, cutout and IME insets (mask 655) are copied into the layout's
        // margin fields, and its margins are updated after all four are stored.
        if ((Boolean) LibraryFields.read(layout, "marginLeftSystemWindowInsets") || (Boolean) LibraryFields.read(layout, "marginRightSystemWindowInsets") || (Boolean) LibraryFields.read(layout, "marginTopSystemWindowInsets") || (Boolean) LibraryFields.read(layout, "marginBottomSystemWindowInsets")) {
            Insets edges = insets.getInsets(655);
            LibraryFields.write(layout, "bottomMarginWindowInset", edges.bottom);
            LibraryFields.write(layout, "topMarginWindowInset", edges.top);
            LibraryFields.write(layout, "rightMarginWindowInset", edges.right);
            LibraryFields.write(layout, "leftMarginWindowInset", edges.left);
            LibraryFields.call(layout, "updateMargins");
        }
        // The incoming insets are returned as they are.
        return insets;
    }

    /**
     * Forwards completion to the downstream observer held by the DisposableWrapper target. onNext
     * and onError forward in the same way.
     */
    @Override
    public final void onComplete() {
        ((ResultObserver2)((DisposableWrapper)this.target).downstream).onComplete();
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 9, 10, 14 and 19 have their own branches. Every other kind is treated as the
        // tunnel start/stop toggle.
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9 -> {
                File path = (File) obj;
                // Calling getClass() throws NullPointerException for a null file before any state
                // changes. The other branches use the same idiom.
                path.getClass();
                ImportViewModel importViewModel = (ImportViewModel) target;
                String destination = ImportViewModel.LOG_TAG;
                // A new TransferState carrying the file is stored in the shared holder before
                // navigate runs, so it is already in place when navigation starts.
                ImportStateModel stateHolder = (ImportStateModel) importViewModel.stateHolderLazy.getValue();
                TransferState transferState = new TransferState();
                transferState.file = path;
                stateHolder.state = transferState;
                importViewModel.navigate(new ImportDestination(), ImportDestination.TAG);
            }
            case 10 -> {
                ContactBinding contactBinding = (ContactBinding) obj;
                contactBinding.getClass();
                // If getView yields null, the whole branch is skipped and nothing is updated.
                AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment) ((CameraPermissionPresenter) target).getView();
                if (accountDetailsFragment != null) {
                    DeviceAccount deviceAccount = (DeviceAccount) contactBinding.first;
                    EmptyResults emptyResults = (EmptyResults) contactBinding.second;
                    deviceAccount.getClass();
                    emptyResults.getClass();
                    String name = emptyResults.name;
                    // Only the first row can change, and only when rows is non-empty and that
                    // row's id is 1. The fragment is then told that row 0 changed.
                    ContactRow contactRow = accountDetailsFragment.rows.isEmpty() ? null : accountDetailsFragment.rows.get(0);
                    if (contactRow != null && contactRow.id == 1) {
                        // A null or empty name clears the value and takes the label from a string
                        // resource. A non-empty name becomes both value and label.
                        if (name == null || name.length() == 0) {
                            contactRow.value = "";
                            contactRow.label = accountDetailsFragment.getString(R.string.account_display_name_empty);
                        } else {
                            contactRow.value = name;
                            contactRow.label = name;
                        }
                        accountDetailsFragment.notifyRowChanged(0);
                    }
                    // The name view follows the same rule: a null or empty name shows a fixed
                    // string resource, otherwise the name itself. A missing view is skipped.
                    if (name == null || name.length() == 0) {
                        TextView textView = (TextView) accountDetailsFragment.binding.nameView;
                        if (textView != null) {
                            textView.setText(R.string.account_profile_title);
                        }
                    } else {
                        TextView nameView = (TextView) accountDetailsFragment.binding.nameView;
                        if (nameView != null) {
                            nameView.setText(name);
                        }
                    }
                    ImageView imageView = (ImageView) accountDetailsFragment.binding.avatarView;
                    if (imageView != null) {
                        int[] avatarColors = AvatarDrawable.AVATAR_COLORS;
                        // The avatar is rebuilt from the account and its details with
                        // Options.OFFLINE, then sized to the fragment's avatarSize before it is
                        // set.
                        AvatarDrawable avatar = Defaults.createAvatar(accountDetailsFragment.requireContext(), deviceAccount, emptyResults, Options.OFFLINE);
                        avatar.intrinsicSize = accountDetailsFragment.avatarSize;
                        imageView.setImageDrawable(avatar);
                    }
                }
            }
            case 14 -> {
                File file = (File) obj;
                file.getClass();
                ImportArchiveReceiverActivity activity = (ImportArchiveReceiverActivity) target;
                Intent intent = new Intent(activity, AccountWizardActivity.class);
                // The archive is passed as an absolute path string under extra_archive_path.
                // finish then ends this receiver activity once the wizard has been started.
                intent.addFlags(335544320);
                intent.putExtra("extra_archive_path", file.getAbsolutePath());
                activity.startActivity(intent);
                activity.finish();
            }
            case 19 -> {
                ContactBinding contactBinding = (ContactBinding) obj;
                // The action button is shown only when the second element's avatar is non-null.
                // Otherwise it is set to GONE, which also drops its layout space.
                contactBinding.getClass();
                ((FloatingActionButton) ((TransferListener) target).actionButton).setVisibility(((EmptyResults) contactBinding.second).picture == null ? View.GONE : View.VISIBLE);
            }
            default -> {
                // The target must be the ApplicationHolder and the value a Boolean. True starts
                // the tunnel foreground service and false stops it.
                Boolean onStartTunnel = (Boolean) obj;
                Context context = (ApplicationHolder) target;
                onStartTunnel.getClass();
                if (onStartTunnel) {
                    // Any exception from the start call is logged as a warning with its message
                    // and swallowed, so accept still returns normally.
                    try {
                        context.startForegroundService(new Intent(context, PeerTunnelForegroundService.class));
                    } catch (Exception e) {
                        Log.w("a", "Cannot start tunnel foreground service: " + e.getMessage());
                    }
                } else {
                    context.stopService(new Intent(context, PeerTunnelForegroundService.class));
                }
            }
        }
    }

    public final Object applyMapping(Object obj) {
        // Kind 5 spreads a three-element array over a TriFunction, kind 18 runs a query, and every
        // other kind pairs the target with the item.
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5 -> {
                Object[] objArr = (Object[]) obj;
                // Any other length is reported and yields null, not an exception. For example, an
                // array of length 2 calls reportSize(2, ...) and returns null.
                if (objArr.length == 3) {
                    return ((TriFunction)target).invoke(objArr[0], objArr[1], objArr[2]);
                }
                Logger2.reportMismatch(objArr.length, "Array of size 3 expected but got ");
                return null;
            }
            case 18 -> {
                String query = (String) obj;
                query.getClass();
                // The query always gets an empty string as its first argument and the given text
                // as its second.
                return ((Repository)target).service.query("", query);
            }
            default -> {
                ResultEntry.Item item = (ResultEntry.Item) obj;
                item.getClass();
                FilterResult filterResult = (FilterResult) target;
                // Each call builds a fresh Pair2, with the FilterResult target first and the item
                // second.
                ObjectHolder pair = new ObjectHolder(null, null);
                pair.first = filterResult;
                pair.second = item;
                return pair;
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Kind 12 receives Void items and drops them. All other kinds forward the item downstream.
        switch (this.kind) {
            case 12 -> {
                Void ignored = (Void) obj;
            }
            default -> {
                ((ResultObserver2)((DisposableWrapper)this.target).downstream).onNext(obj);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce((DisposableWrapper)this.target, disposable);
    }

    @Override
    public final boolean startDifferentialMotionFling(float velocity) {
        // A zero velocity returns false and leaves any running scroll animation alone.
        if (velocity == 0.0f) {
            return false;
        }
        // Any running scroll is aborted first. The velocity is then truncated toward zero before fling
        // is called, so 1234.9f becomes 1234.
        stopDifferentialMotionFling();
        ((NestedScrollView)this.target).fling((int)velocity);
        return true;
    }

    public final void onChildSelected(View view) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4 -> {
                GridRowHolder gridRowHolder = (GridRowHolder) target;
                // When selection is disabled, nothing happens. Otherwise the holder comes from the
                // given view, or from the grid's selected position when view is null. If a
                // listener is set, it receives rowItem.
                if (gridRowHolder.selectionEnabled) {
                    HorizontalGridView horizontalGridView = gridRowHolder.gridView;
                    RowViewHolder holder = (RowViewHolder) (view != null ? horizontalGridView.getChildViewHolder(view) : horizontalGridView.findViewHolderForPosition(horizontalGridView.getSelectedPosition()));
                    RowListener rowListener = gridRowHolder.listener;
                    if (holder == null) {
                        if (rowListener != null) {
                            rowListener.onRowSelected(gridRowHolder.rowItem);
                        }
                    } else if (rowListener != null) {
                        rowListener.onRowSelected(gridRowHolder.rowItem);
                    }
                }
            }
            default -> {
                // Every other kind rebinds the given view through ViewBinder.bindView, with the
                // BindableViewHolder target and true as its flag.
                ViewBinder.bindView((BindableViewHolder) target, view, true);
            }
        }
    }

    @Override
    public final void release() {
        ((ResettableStream)this.target).release();
    }

    @Override
    public final float getScaledScrollFactor() {
        Context context = ((NestedScrollView)this.target).getContext();
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context);
    }

    @Override
    public final void stopDifferentialMotionFling() {
        ((OverScroller) LibraryFields.read(this.target, "mScroller")).abortAnimation();
    }

    // Lays out a child; an unset edge falls back to the window padding.
    public final void layoutChild(Object child, int position, int size, int row, int edge) {
        // Here position is the saved-state key, size is the extent added to or subtracted from edge, and
        // row is the index passed to c1 and l1.
        RecyclerView.LayoutManager gridLayoutManager = (RecyclerView.LayoutManager) this.target;
        Object layoutState = GridLayoutManagerAccess.getWindowAlignment(gridLayoutManager);
        View view = (View) child;
        // Integer.MIN_VALUE and Integer.MAX_VALUE mean no edge was given. The main axis's minimum
        // padding is used instead, or its size minus its maximum padding when X.c is set.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            Object mainAxis = GridLayoutManagerAccess.mainAxis(layoutState);
            edge = !GridLayoutManagerAccess.isReversedFlow(gridLayoutManager) ? GridLayoutManagerAccess.getPaddingMin(mainAxis) : GridLayoutManagerAccess.getSize(mainAxis) - GridLayoutManagerAccess.getPaddingMax(mainAxis);
        }
        int start;
        int end;
        // The child extends forward from the edge unless X.c is set, in which case it extends
        // backward. Edge 100 with extent 40 gives 100..140 forward, or 60..100 backward.
        if (!GridLayoutManagerAccess.isReversedFlow(gridLayoutManager)) {
            end = edge + size;
            start = edge;
        } else {
            start = edge - size;
            end = edge;
        }
        // The cross-axis start is c1(row) plus the second axis's minimum padding, minus L.
        int otherStart = GridLayoutManagerAccess.getRowStartSecondary(gridLayoutManager, row) + GridLayoutManagerAccess.getPaddingMin(GridLayoutManagerAccess.secondAxis(layoutState)) - GridLayoutManagerAccess.getScrollOffsetSecondary(gridLayoutManager);
        Object savedStateStore = GridLayoutManagerAccess.getChildrenStates(gridLayoutManager);
        // Saved hierarchy state is kept as a SparseArray under the position's decimal string, and
        // is restored before layout. With no store, or no entry for the position, nothing is
        // restored.
        LruCache childStates = (LruCache) LibraryFields.read(savedStateStore, "mChildStates");
        if (childStates != null) {
            String num = Integer.toString(position);
            SparseArray sparseArray = (SparseArray) childStates.remove(num);
            if (sparseArray != null) {
                view.restoreHierarchyState(sparseArray);
            }
        }
        GridLayoutManagerAccess.layoutChild(gridLayoutManager, row, view, start, end, otherStart);
        // H1 runs only while v.g is false.
        if (!GridLayoutManagerAccess.getState(gridLayoutManager).isPreLayout()) {
            GridLayoutManagerAccess.updateScrollLimits(gridLayoutManager);
        }
        // The smooth scroller is handled only when the low two bits of C differ from 1 and a
        // scroller exists. When vertical is set, its direction is first recomputed through r1. It
        // then copies F into a and calls k() if direction is 0, or direction is positive and j1()
        // holds, or direction is negative and there are no children or H(0) finds a holder.
        if ((GridLayoutManagerAccess.getFlag(gridLayoutManager) & 3) != 1) {
            GridSmoothScroller gridSmoothScroller = (GridSmoothScroller) GridLayoutManagerAccess.getPendingMoveSmoothScroller(gridLayoutManager);
            if (gridSmoothScroller != null) {
                RecyclerView.LayoutManager layoutManager = gridSmoothScroller.layoutManager;
                if (gridSmoothScroller.vertical && gridSmoothScroller.direction != 0) {
                    gridSmoothScroller.direction = GridLayoutManagerAccess.processSelectionMoves(layoutManager, true, gridSmoothScroller.direction);
                }
                if (gridSmoothScroller.direction == 0 || 
                    ((gridSmoothScroller.direction > 0 && GridLayoutManagerAccess.hasCreatedLastItem(layoutManager)) || 
                    (gridSmoothScroller.direction < 0 && (layoutManager.getItemCount() == 0 || GridLayoutManagerAccess.getBaseGridView(layoutManager).findViewHolderForAdapterPosition(0) != null)))) {
                    gridSmoothScroller.setTargetPosition(GridLayoutManagerAccess.getFocusPosition(layoutManager));
                    gridSmoothScroller.stopScrolling();
                }
            }
        }
    }

    @Override
    public final Object rewind() {
        // Rewinds the wrapped stream to its mark and returns the same object, so the caller reads
        // again from the marked point.
        ResettableStream resettableStream = (ResettableStream)this.target;
        resettableStream.reset();
        return resettableStream;
    }

    public final int fillView(int i, boolean z, Object[] objArr, boolean z2) {
        RecyclerView.LayoutManager gridLayoutManager = (RecyclerView.LayoutManager) this.target;
        // Position i is shifted down by w before the i1 lookup. getItemCount adds w back, which
        // keeps positions consistent.
        View viewByPosition = GridLayoutManagerAccess.getViewForPosition(gridLayoutManager, i - GridLayoutManagerAccess.getPositionDeltaInPreLayout(gridLayoutManager));
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewByPosition.getLayoutParams();
        // When the holder's k() is true, the attach, visibility, scroller and focus steps are
        // skipped. Only the out parameter and the return value are produced.
        if (!layoutParams.isItemRemoved()) {
            // z2 and z choose how the view is added: both give c(view, -1, true), z2 alone gives
            // c(view, 0, true), z alone gives b(view), and neither gives c(view, 0, false).
            if (z2) {
                if (z) {
                    gridLayoutManager.addDisappearingView(viewByPosition);
                } else {
                    gridLayoutManager.addDisappearingView(viewByPosition, 0);
                }
            } else if (z) {
                gridLayoutManager.addView(viewByPosition);
            } else {
                gridLayoutManager.addView(viewByPosition, 0);
            }
            // A K of -1 leaves visibility as it is. Any other value is applied to the view.
            if (GridLayoutManagerAccess.getChildVisibility(gridLayoutManager) != -1) {
                viewByPosition.setVisibility(GridLayoutManagerAccess.getChildVisibility(gridLayoutManager));
            }
            GridSmoothScroller gridSmoothScroller = (GridSmoothScroller) GridLayoutManagerAccess.getPendingMoveSmoothScroller(gridLayoutManager);
            if (gridSmoothScroller != null) {
                RecyclerView.LayoutManager layoutManager = gridSmoothScroller.layoutManager;
                // While vertical is false and steps remain, positions are walked from F in strides
                // of V. Each visible candidate (also focusable, when R() holds) becomes F, resets
                // G to 0 and uses up one step. For example, F=10, V=1 and direction=2 check 11 and
                // then 12. The walk stops at the first position with no view.
                if (!gridSmoothScroller.vertical && gridSmoothScroller.direction != 0) {
                    int focusPosition = GridLayoutManagerAccess.getFocusPosition(layoutManager);
                    int candidatePosition = gridSmoothScroller.direction > 0 ? focusPosition + GridLayoutManagerAccess.getNumRows(layoutManager) : focusPosition - GridLayoutManagerAccess.getNumRows(layoutManager);
                    View focusView = null;
                    while (gridSmoothScroller.direction != 0) {
                        View candidate = gridSmoothScroller.findViewByPosition(candidatePosition);
                        if (candidate == null) {
                            break;
                        }
                        if (candidate.getVisibility() == 0 && (!layoutManager.hasFocus() || candidate.hasFocusable())) {
                            GridLayoutManagerAccess.setFocusPosition(layoutManager, candidatePosition);
                            GridLayoutManagerAccess.setSubFocusPosition(layoutManager, 0);
                            if (gridSmoothScroller.direction > 0) {
                                gridSmoothScroller.direction--;
                            } else {
                                gridSmoothScroller.direction++;
                            }
                            focusView = candidate;
                        }
                        candidatePosition = gridSmoothScroller.direction > 0 ? candidatePosition + GridLayoutManagerAccess.getNumRows(layoutManager) : candidatePosition - GridLayoutManagerAccess.getNumRows(layoutManager);
                    }
                    // Bit 32 of C is set only while requestFocus runs and is cleared right after.
                    if (focusView != null && layoutManager.hasFocus()) {
                        GridLayoutManagerAccess.setFlag(layoutManager, GridLayoutManagerAccess.getFlag(layoutManager) | 32);
                        focusView.requestFocus();
                        GridLayoutManagerAccess.setFlag(layoutManager, GridLayoutManagerAccess.getFlag(layoutManager) & -33);
                    }
                }
            }
            int subPosition = GridLayoutManagerAccess.getSubPositionByView(gridLayoutManager, viewByPosition, viewByPosition.findFocus());
            // Outside mode (C & 3) == 1, V0 runs when i and subPosition match F and G and no scroller
            // exists. In that mode with bit 4 clear, V0 runs on the same match, or, when bit 16 is
            // set, a focusable view at or after F becomes the new F and G, bit 16 is cleared, and
            // V0 runs.
            if ((GridLayoutManagerAccess.getFlag(gridLayoutManager) & 3) != 1) {
                if (i == GridLayoutManagerAccess.getFocusPosition(gridLayoutManager) && subPosition == GridLayoutManagerAccess.getSubFocusPosition(gridLayoutManager) && GridLayoutManagerAccess.getPendingMoveSmoothScroller(gridLayoutManager) == null) {
                    GridLayoutManagerAccess.dispatchChildSelected(gridLayoutManager);
                }
            } else if ((GridLayoutManagerAccess.getFlag(gridLayoutManager) & 4) == 0) {
                int i5 = GridLayoutManagerAccess.getFlag(gridLayoutManager) & 16;
                if (i5 == 0 && i == GridLayoutManagerAccess.getFocusPosition(gridLayoutManager) && subPosition == GridLayoutManagerAccess.getSubFocusPosition(gridLayoutManager)) {
                    GridLayoutManagerAccess.dispatchChildSelected(gridLayoutManager);
                } else if (i5 != 0 && i >= GridLayoutManagerAccess.getFocusPosition(gridLayoutManager) && viewByPosition.hasFocusable()) {
                    GridLayoutManagerAccess.setFocusPosition(gridLayoutManager, i);
                    GridLayoutManagerAccess.setSubFocusPosition(gridLayoutManager, subPosition);
                    GridLayoutManagerAccess.setFlag(gridLayoutManager, GridLayoutManagerAccess.getFlag(gridLayoutManager) & -17);
                    GridLayoutManagerAccess.dispatchChildSelected(gridLayoutManager);
                }
            }
            GridLayoutManagerAccess.measureChild(gridLayoutManager, viewByPosition);
        }
        // The view is handed back through objArr[0] because the int return comes from Z0 or Y0,
        // chosen by s.
        objArr[0] = viewByPosition;
        return GridLayoutManagerAccess.getOrientation(gridLayoutManager) == 0 ? GridLayoutManagerAccess.getDecoratedMeasuredWidthWithMargin(gridLayoutManager, viewByPosition) : GridLayoutManagerAccess.getDecoratedMeasuredHeightWithMargin(gridLayoutManager, viewByPosition);
    }

    public final int getItemCount() {
        RecyclerView.LayoutManager gridLayoutManager = (RecyclerView.LayoutManager) this.target;
        // The count is v.b() plus w, the same offset that fillView and the lookups below subtract
        // from positions.
        return GridLayoutManagerAccess.getState(gridLayoutManager).getItemCount() + GridLayoutManagerAccess.getPositionDeltaInPreLayout(gridLayoutManager);
    }

    public final int getViewEdge(int i) {
        RecyclerView.LayoutManager gridLayoutManager = (RecyclerView.LayoutManager) this.target;
        View view = gridLayoutManager.findViewByPosition(i - GridLayoutManagerAccess.getPositionDeltaInPreLayout(gridLayoutManager));
        // When bit 262144 of C is set, the decorated end edge is used instead of the start edge.
        return (GridLayoutManagerAccess.getFlag(gridLayoutManager) & 262144) != 0 ? ((OrientationHelper) LibraryFields.read(gridLayoutManager, "mOrientationHelper")).getDecoratedEnd(view) : ((OrientationHelper) LibraryFields.read(gridLayoutManager, "mOrientationHelper")).getDecoratedStart(view);
    }

    public final int getViewSize(int i) {
        RecyclerView.LayoutManager gridLayoutManager = (RecyclerView.LayoutManager) this.target;
        View view = gridLayoutManager.findViewByPosition(i - GridLayoutManagerAccess.getPositionDeltaInPreLayout(gridLayoutManager));
        // The shared static rect i0 receives the view's bounds from C(rect, view). Its width is
        // used when s is false and its height otherwise. It is read right away, since every call
        // overwrites it.
        Rect rect = (Rect) LibraryFields.read(gridLayoutManager, "sTempRect");
        gridLayoutManager.getDecoratedBoundsWithMargins(view, rect);
        return GridLayoutManagerAccess.getOrientation(gridLayoutManager) == 0 ? rect.width() : rect.height();
    }

    // Returns the offset just past the EOI marker that follows the SOS segment, or the array length if none is found.
    public final int findJpegEnd(byte[] jpeg) {
        // The scan runs only when the quirk is present and one of three holds: the brand check
        // passes with a model found in a, e() holds, or the array exceeds 10,000,000 bytes. In
        // every other case the full array length is returned.
        if (((LargeJpegImageQuirk)this.target) != null && 
            (("Samsung".equalsIgnoreCase(Build.BRAND) && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))) || 
            LargeJpegImageQuirk.e() || jpeg.length > 10000000)) {
            
            // Scanning starts at offset 2, past the start-of-image marker. endOffset stays -1 until an
            // end marker is found.
            int i = 2;
            int endOffset = -1;
            while (true) {
                // Each step needs four bytes (0xFF, the marker id and a two-byte length), with
                // 0xFF at i. If either is missing, scanning stops and the full length is returned.
                if (i + 4 <= jpeg.length && (jpeg[i] & 255) == 255) {
                    int lengthOffset = i + 2;
                    // The segment size is the two length bytes read big-endian, plus 2 for the
                    // marker. Bytes FF E0 00 10 give 16 + 2 = 18, so the next marker is read 18
                    // bytes later.
                    int segmentLength = ((jpeg[i + 3] & 255) | ((jpeg[lengthOffset] & 255) << 8)) + 2;
                    // Marker id 218 starts the scan data, which has no length field. The end is
                    // therefore found by searching byte by byte from i + 2 for the pair 0xFF, 217.
                    if ((jpeg[i] & 255) == 255 && (jpeg[lengthOffset - 1] & 255) == 218) {
                        int scanOffset = lengthOffset;
                        while (true) {
                            int pairEnd = scanOffset + 2;
                            if (pairEnd > jpeg.length) {
                                break;
                            }
                            if ((jpeg[scanOffset] & 255) == 255 && (jpeg[scanOffset + 1] & 255) == 217) {
                                pairEnd = scanOffset + 2;
                                // The result points just past the end marker: a pair found at
                                // offset 500 gives 502.
                                endOffset = pairEnd;
                                break;
                            }
                            scanOffset++;
                        }
                        break;
                    } else {
                        i += segmentLength;
                    }
                } else {
                    break;
                }
            }
            // If no end marker follows the scan segment, the whole array length is used.
            return endOffset != -1 ? endOffset : jpeg.length;
        }
        return jpeg.length;
    }

    @Override
    public final void onError(Throwable th) {
        ((ResultObserver2)((DisposableWrapper)this.target).downstream).onError(th);
    }

    /**
     * Only triggers a refresh on the ScreenModel's presenter.
     */
    public final void clear() {
        ((ScreenModel)this.target).presenter.refresh();
    }

    public final void recycleView(int i) {
        RecyclerView.LayoutManager gridLayoutManager = (RecyclerView.LayoutManager) this.target;
        View view = gridLayoutManager.findViewByPosition(i - GridLayoutManagerAccess.getPositionDeltaInPreLayout(gridLayoutManager));
        // When the low two bits of C equal 1, the view goes through F0, with its index from
        // a.k(view). Otherwise it goes through B0. Both calls take B.
        if ((GridLayoutManagerAccess.getFlag(gridLayoutManager) & 3) == 1) {
            gridLayoutManager.detachAndScrapView(view, GridLayoutManagerAccess.getRecycler(gridLayoutManager));
        } else {
            gridLayoutManager.removeAndRecycleView(view, GridLayoutManagerAccess.getRecycler(gridLayoutManager));
        }
    }

    public final void drainPendingValue() {
        PendingValueHolder pendingValueHolder = (PendingValueHolder)this.target;
        // Holding the pendingValue lock makes the take-and-compare step atomic with respect to
        // other code that locks the same object.
        synchronized (pendingValueHolder.pendingValue) {
            // getAndSet(null) takes the pending value and clears it in one step, so each value is
            // handled at most once. If it equals currentValue (for example, pending 3 and current
            // 3), update is skipped.
            Integer num = (Integer) pendingValueHolder.pendingValue.getAndSet(null);
            if (num != null) {
                if (num.intValue() != pendingValueHolder.currentValue()) {
                    pendingValueHolder.update();
                }
            }
        }
    }

    public final void onTerminate(Throwable th) {
        // Any throwable from close, checked ones included, leaves unchanged through sneakyThrow.
        try {
            ((Closeable2)this.target).close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final ModelLoader createLoader(MultiActionHolder multiActionHolder) {
        // Each call builds a new BufferedFlow around the DispatchAdapter that the byte
        // constructor's default branch created.
        return new BufferedFlow((DispatchAdapter)this.target);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the original throwable is thrown as
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
