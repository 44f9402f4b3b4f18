/*
 * Binds a call screen layout to a CallFragment and routes taps on six call buttons to it. The
 * constructor maps the layout's views into an 18-slot array and hands slots 1 to 17 to the parent
 * binding. It then creates one click listener per button, with ids 1 to 6, and marks everything
 * dirty. The first executeBindings attaches those listeners, and each tap returns through
 * _internalCallbackOnClick, which calls the presenter method for that id. Dirty bits in
 * mDirtyFlags, guarded by this object's lock, decide whether a binding pass has work to do.
 */
package cx.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.ring.R;

public class FragCallBindingLandImpl extends FragCallBinding implements cx.ring.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each listed view id a fixed slot from 7 to 17 in the bindings array; slots 0 to 6
        // belong to the root and the six buttons, which makes up the 18 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_surface, 7);
        sViewsWithIds.put(R.id.preview_container, 8);
        sViewsWithIds.put(R.id.preview_surface, 9);
        sViewsWithIds.put(R.id.contact_bubble_layout, 10);
        sViewsWithIds.put(R.id.shape_ripple, 11);
        sViewsWithIds.put(R.id.contact_bubble, 12);
        sViewsWithIds.put(R.id.contact_bubble_txt, 13);
        sViewsWithIds.put(R.id.contact_bubble_num_txt, 14);
        sViewsWithIds.put(R.id.call_status_txt, 15);
        sViewsWithIds.put(R.id.call_control_group, 16);
        sViewsWithIds.put(R.id.dialpad_edit_text, 17);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback27;
    public final View.OnClickListener mCallback25;

    public FragCallBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragCallBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (cx.ring.views.CheckableImageButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (cx.ring.views.CheckableImageButton) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (cx.ring.views.AutoFitTextureView) bindings[9]
            , (com.rodolfonavalon.shaperipplelibrary.ShapeRipple) bindings[11]
            , (android.view.SurfaceView) bindings[7]
            );
        // Only the root and the six buttons, slots 0 to 6, have their tags reset here; the views
        // listed in sViewsWithIds keep theirs.
        this.callAcceptBtn.setTag(null);
        this.callCameraFlipBtn.setTag(null);
        this.callHangupBtn.setTag(null);
        this.callMicBtn.setTag(null);
        this.callRefuseBtn.setTag(null);
        this.callSpeakerBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new cx.ring.generated.callback.OnClickListener(this, 6);
        mCallback25 = new cx.ring.generated.callback.OnClickListener(this, 4);
        mCallback23 = new cx.ring.generated.callback.OnClickListener(this, 2);
        mCallback26 = new cx.ring.generated.callback.OnClickListener(this, 5);
        mCallback24 = new cx.ring.generated.callback.OnClickListener(this, 3);
        mCallback22 = new cx.ring.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setPresenter is dropped;
                // executeBindings checks only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, as the presenter; a value that is not a CallFragment
        // throws ClassCastException, and any other id returns false without changing state.
        if (1 == variableId) {
            setPresenter((cx.ring.fragments.CallFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Binding never reads the presenter; listeners look it up at click time, so swapping it
     * redirects taps without reattaching listeners.
     */
    public void setPresenter(@Nullable cx.ring.fragments.CallFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false, because this binding observes no fields, so no field change marks it dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cx.ring.fragments.CallFragment presenter = mPresenter;
        // Only 0x2, set by invalidateAll, attaches listeners; a setPresenter call alone (0x1)
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.callAcceptBtn.setOnClickListener(mCallback23);
            this.callCameraFlipBtn.setOnClickListener(mCallback24);
            this.callHangupBtn.setOnClickListener(mCallback27);
            this.callMicBtn.setOnClickListener(mCallback25);
            this.callRefuseBtn.setOnClickListener(mCallback22);
            this.callSpeakerBtn.setOnClickListener(mCallback26);
        }
    }
    /**
     * Reads mPresenter once so the null check and the call use the same reference; with no
     * presenter, or an id outside 1 to 6, the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        cx.ring.fragments.CallFragment presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                    presenter.refuseClicked();
                    break;
                }
                case 2: {
                    presenter.acceptClicked();
                    break;
                }
                case 3: {
                    presenter.cameraFlip();
                    break;
                }
                case 4: {
                    presenter.micClicked();
                    break;
                }
                case 5: {
                    presenter.speakerClicked();
                    break;
                }
                case 6: {
                    presenter.hangUpClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
