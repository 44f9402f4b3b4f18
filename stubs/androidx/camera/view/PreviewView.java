/*
 * The view a camera preview is shown in. It is given the controller whose camera it shows
 * (setController); pinches on it reach onGesture, which hands them to gestureHandler, by default
 * a CallbackDispatcher that zooms the controller's camera.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.CallbackDispatcher;
import unnamed.CameraController2;
import unnamed.GestureHandler;
import unnamed.PinchEvent;

public class PreviewView extends FrameLayout {
    /** The colour shown where no preview frame is drawn. */
    public static final int DEFAULT_BACKGROUND_COLOR = android.R.color.black;

    public CameraController2 controller;
    /** Answers the camera's requests for a surface to show the preview on; none while null. */
    public unnamed.SurfaceRequestListener surfaceProvider;
    public GestureHandler gestureHandler = new CallbackDispatcher(this, (byte) 0);
    public final ScaleGestureDetector scaleDetector;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(context.getColor(DEFAULT_BACKGROUND_COLOR));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                gestureHandler.onZoomEvent(new PinchEvent(detector.getScaleFactor()));
                return true;
            }
        });
    }

    public void setController(CameraController2 controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
