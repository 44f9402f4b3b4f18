/*
 * Runnable that applies a stored boolean to a stored target later, with the kind choosing the
 * call: JamiService registration, the torch of an AmbientLightManager or CameraInstance, or a view's
 * visibility.
 */
package unnamed;

import android.view.View;

import com.google.zxing.client.android.AmbientLightManager;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import cx.ring.views.twopane.TwoPaneLayout;

import net.valdedor.daemon.JamiService;

public final class DeferredCall implements Runnable {
    public final byte kind;
    public final Object target;
    public final boolean enabled;

    public DeferredCall(Object target, boolean enabled, byte kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        byte variable = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        // target must have the type its kind expects: a String for 0, an AmbientLightManager for
        // 1, a CameraInstance for 2 and a View otherwise. A mismatch fails the cast when run.
        switch (variable) {
            case 0:
                JamiService.sendRegister((String) target, enabled);
                return;
            case 1:
                // The library keeps its torch switch private, so it is reached reflectively.
                try {
                    java.lang.reflect.Method setTorch = AmbientLightManager.class.getDeclaredMethod("setTorch", boolean.class);
                    setTorch.setAccessible(true);
                    setTorch.invoke((AmbientLightManager) target, enabled);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 2:
                ((CameraInstance) target).setTorch(enabled);
                return;
            default:
                View view = (View) target;
                int i = TwoPaneLayout.DEFAULT_VALUE;
                // true shows the view (0, VISIBLE). false makes it INVISIBLE (4), which keeps its
                // layout space, unlike GONE.
                view.setVisibility(enabled ? 0 : 4);
                return;
        }
    }
}
