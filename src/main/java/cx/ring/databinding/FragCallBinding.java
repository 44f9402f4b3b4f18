/*
 * The binding of the call screen's layout (frag_call): its buttons, texts, dial pad and video
 * views, and the CallFragment their clicks go to (mPresenter). FragCallBindingLandImpl is its
 * implementation.
 */
package cx.ring.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

import cx.ring.R;
import cx.ring.fragments.CallFragment;
import cx.ring.views.AutoFitTextureView;
import cx.ring.views.CheckableImageButton;

/**
 * Holds the call screen's views as final fields, set once by the constructor; the subclass finds
 * them in the inflated layout and decides, in setPresenter, how the presenter reaches them.
 */
public abstract class FragCallBinding extends ViewDataBinding {
    public final FloatingActionButton callAcceptBtn;
    public final ImageButton callCameraFlipBtn;
    public final LinearLayout callControlGroup;
    public final FloatingActionButton callHangupBtn;
    /**
     * Its checked state is what CallFragment sends as the muted value on each click.
     */
    public final CheckableImageButton callMicBtn;
    public final FloatingActionButton callRefuseBtn;
    public final CheckableImageButton callSpeakerBtn;
    public final TextView callStatusTxt;
    public final ImageView contactBubble;
    public final LinearLayout contactBubbleLayout;
    public final TextView contactBubbleNumTxt;
    public final TextView contactBubbleTxt;
    /**
     * CallFragment plays each character typed here as a DTMF tone while the call is ongoing.
     */
    public final EditText dialpadEditText;
    public final CardView previewContainer;
    /**
     * CallFragment's listener turns this view's texture into the camera's local preview surface
     * and releases that surface when the texture is destroyed.
     */
    public final AutoFitTextureView previewSurface;
    public final ShapeRipple shapeRipple;
    /**
     * Shows the received video; CallFragment adds a VideoSurfaceCallback to its holder.
     */
    public final SurfaceView videoSurface;
    /**
     * Null until the implementation's setPresenter stores a presenter; getPresenter returns it as
     * is.
     */
    protected CallFragment mPresenter;

    /**
     * localFieldCount goes straight to ViewDataBinding, which tracks that many observed values;
     * the views are stored unchanged.
     */
    protected FragCallBinding(Object bindingComponent, View root, int localFieldCount,
                              FloatingActionButton callAcceptBtn, ImageButton callCameraFlipBtn, LinearLayout callControlGroup,
                              FloatingActionButton callHangupBtn, CheckableImageButton callMicBtn, FloatingActionButton callRefuseBtn,
                              CheckableImageButton callSpeakerBtn, TextView callStatusTxt, ImageView contactBubble,
                              LinearLayout contactBubbleLayout, TextView contactBubbleNumTxt, TextView contactBubbleTxt,
                              EditText dialpadEditText, CardView previewContainer, AutoFitTextureView previewSurface,
                              ShapeRipple shapeRipple, SurfaceView videoSurface) {
        super(bindingComponent, root, localFieldCount);
        this.callAcceptBtn = callAcceptBtn;
        this.callCameraFlipBtn = callCameraFlipBtn;
        this.callControlGroup = callControlGroup;
        this.callHangupBtn = callHangupBtn;
        this.callMicBtn = callMicBtn;
        this.callRefuseBtn = callRefuseBtn;
        this.callSpeakerBtn = callSpeakerBtn;
        this.callStatusTxt = callStatusTxt;
        this.contactBubble = contactBubble;
        this.contactBubbleLayout = contactBubbleLayout;
        this.contactBubbleNumTxt = contactBubbleNumTxt;
        this.contactBubbleTxt = contactBubbleTxt;
        this.dialpadEditText = dialpadEditText;
        this.previewContainer = previewContainer;
        this.previewSurface = previewSurface;
        this.shapeRipple = shapeRipple;
        this.videoSurface = videoSurface;
    }

    /**
     * CallFragment calls it once, right after inflate in onCreateView, passing itself.
     */
    public abstract void setPresenter(CallFragment presenter);

    public CallFragment getPresenter() {
        return mPresenter;
    }

    /** Inflates frag_call and binds it. */
    public static FragCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always builds FragCallBindingLandImpl with no binding component, whatever the
        // orientation. With attachToRoot false, as CallFragment passes it, inflate returns
        // frag_call's own top view, which becomes the binding's root.
        return new FragCallBindingLandImpl(null, inflater.inflate(R.layout.frag_call, root, attachToRoot));
    }
}
