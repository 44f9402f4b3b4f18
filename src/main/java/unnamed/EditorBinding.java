/*
 * The views of the collaborative editor screen's layout, looked up once when it is inflated:
 * the editor WebView, the formatting toolbar (in a horizontal scroll view, with a divider below
 * it), the progress indicator, the app bar, and the status area shown until the document opens.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds view references only, with no listeners or state. The 26 final fields come from the
 * constructor; the four fields after them are not final, are not set by the constructor, and start
 * null.
 */
public final class EditorBinding {
    /**
     * Top view of the inflated layout, the one the screen shows as its content.
     */
    public final LinearLayout root;
    public final WebView editorWebView;
    public final TextView headerText;
    public final ImageButton alignButton;
    public final HorizontalScrollView toolbarScroll;
    public final View toolbarDivider;
    /**
     * The numbered ImageButton fields are named by their order, not by what they do, and this
     * class attaches no action to any of them; check where each is wired before changing one.
     */
    public final ImageButton firstToolButton;
    public final ImageButton secondToolButton;
    public final ImageButton thirdToolButton;
    public final MaterialButton fontFamilyButton;
    public final MaterialButton styleButton;
    public final ImageButton fourthToolButton;
    public final ImageButton fifthToolButton;
    public final ImageButton sixthToolButton;
    public final ImageButton seventhToolButton;
    public final ImageButton eighthToolButton;
    public final MaterialButton fontSizeButton;
    public final ImageButton ninthToolButton;
    public final ImageButton tenthToolButton;
    public final ImageButton eleventhToolButton;
    /**
     * Stays in the binding for the screen's whole life, so code showing or hiding it can reach it
     * at any time without another lookup.
     */
    public final CircularProgressIndicator progressIndicator;
    public final MaterialToolbar toolbar;
    public final LinearLayout statusLayout;
    public final TextView statusText;
    public final MaterialButton statusPrimaryButton;
    public final MaterialButton statusSecondaryButton;
    /** The bar shown while an older version of the document is viewed, with its date text. */
    public View versionBar;
    /**
     * Not set by the constructor, so it is null until something assigns it; touching it earlier
     * throws NullPointerException.
     */
    public TextView dateText;
    /** The editing controls and actions, hidden while an older version is viewed. */
    public View editControls;
    /**
     * Like editControls, null until assigned, since the constructor sets neither field.
     */
    public View editActions;

    /**
     * The parameters come in the same order as the fields. Many share a type (eleven ImageButtons,
     * five MaterialButtons), so swapping two of them still compiles and silently binds the wrong
     * view to a field.
     */
    public EditorBinding(LinearLayout root, WebView editorWebView, TextView headerText, ImageButton alignButton,
                         HorizontalScrollView toolbarScroll, View toolbarDivider, ImageButton firstToolButton,
                         ImageButton secondToolButton, ImageButton thirdToolButton, MaterialButton fontFamilyButton,
                         MaterialButton styleButton, ImageButton fourthToolButton, ImageButton fifthToolButton,
                         ImageButton sixthToolButton, ImageButton seventhToolButton, ImageButton eighthToolButton,
                         MaterialButton fontSizeButton, ImageButton ninthToolButton, ImageButton tenthToolButton,
                         ImageButton eleventhToolButton, CircularProgressIndicator progressIndicator, MaterialToolbar toolbar,
                         LinearLayout statusLayout, TextView statusText, MaterialButton statusPrimaryButton,
                         MaterialButton statusSecondaryButton) {
        // Each reference is stored as given, with no null check, so a missing view only shows up
        // later, at the first call made on that field.
        this.root = root;
        this.editorWebView = editorWebView;
        this.headerText = headerText;
        this.alignButton = alignButton;
        this.toolbarScroll = toolbarScroll;
        this.toolbarDivider = toolbarDivider;
        this.firstToolButton = firstToolButton;
        this.secondToolButton = secondToolButton;
        this.thirdToolButton = thirdToolButton;
        this.fontFamilyButton = fontFamilyButton;
        this.styleButton = styleButton;
        this.fourthToolButton = fourthToolButton;
        this.fifthToolButton = fifthToolButton;
        this.sixthToolButton = sixthToolButton;
        this.seventhToolButton = seventhToolButton;
        this.eighthToolButton = eighthToolButton;
        this.fontSizeButton = fontSizeButton;
        this.ninthToolButton = ninthToolButton;
        this.tenthToolButton = tenthToolButton;
        this.eleventhToolButton = eleventhToolButton;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.statusPrimaryButton = statusPrimaryButton;
        this.statusSecondaryButton = statusSecondaryButton;
    }
}
