/*
 * The library's insets type bits (the values of androidx WindowInsetsCompat.Type) and their
 * conversion to the platform's WindowInsets.Type mask.
 */
package unnamed;

import android.view.WindowInsets;

public final class InsetsTypes {
    public static final int STATUS_BARS = 1;
    public static final int NAVIGATION_BARS = 1 << 1;
    public static final int CAPTION_BAR = 1 << 2;
    public static final int IME = 1 << 3;
    public static final int SYSTEM_GESTURES = 1 << 4;
    public static final int MANDATORY_SYSTEM_GESTURES = 1 << 5;
    public static final int TAPPABLE_ELEMENT = 1 << 6;
    public static final int DISPLAY_CUTOUT = 1 << 7;
    public static final int SYSTEM_OVERLAYS = 1 << 8;

    private InsetsTypes() {
    }

    /** Each set library bit becomes its platform type: STATUS_BARS | IME gives statusBars() | ime(). */
    public static int toPlatformType(int typeMask) {
        // A mask of 0, or one with only bits above SYSTEM_OVERLAYS, gives 0.
        int result = 0;
        // The loop visits each of the nine single bits from 1 up to 256 in turn, so bits above 256
        // are ignored. For example, a mask of 130 (NAVIGATION_BARS | DISPLAY_CUTOUT) gives
        // navigationBars() | displayCutout().
        for (int i = STATUS_BARS; i <= SYSTEM_OVERLAYS; i <<= 1) {
            if ((typeMask & i) != 0) {
                // Each value of i is exactly one bit, so it matches exactly one case, and the
                // platform types of all set bits are ORed together.
                switch (i) {
                    case STATUS_BARS:
                        result |= WindowInsets.Type.statusBars();
                        break;
                    case NAVIGATION_BARS:
                        result |= WindowInsets.Type.navigationBars();
                        break;
                    case CAPTION_BAR:
                        result |= WindowInsets.Type.captionBar();
                        break;
                    case IME:
                        result |= WindowInsets.Type.ime();
                        break;
                    case SYSTEM_GESTURES:
                        result |= WindowInsets.Type.systemGestures();
                        break;
                    case MANDATORY_SYSTEM_GESTURES:
                        result |= WindowInsets.Type.mandatorySystemGestures();
                        break;
                    case TAPPABLE_ELEMENT:
                        result |= WindowInsets.Type.tappableElement();
                        break;
                    case DISPLAY_CUTOUT:
                        result |= WindowInsets.Type.displayCutout();
                        break;
                    case SYSTEM_OVERLAYS:
                        result |= WindowInsets.Type.systemOverlays();
                        break;
                }
            }
        }
        return result;
    }
}
