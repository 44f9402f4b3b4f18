/*
 * One focus listener type that serves three widgets, chosen by the mode byte. Modes 0 and 1 drive
 * a SearchBar, calling different members depending on whether focus was gained or lost. Both then
 * pass the new focus state to its e method. Any other mode forwards the event to the SearchView's
 * own I0 listener, if it has one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.SearchBar;

public final class FocusChangeRouter implements View.OnFocusChangeListener {
    public final byte mode;
    public final ViewGroup targetViewGroup;

    public FocusChangeRouter(ViewGroup viewGroup, byte b) {
        this.mode = b;
        this.targetViewGroup = viewGroup;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, final boolean z) {
        SearchBar searchBar;
        switch (this.mode) {
            case 0:
                searchBar = (SearchBar) this.targetViewGroup;
                if (z) {
                    // On gaining focus, the work is posted to the view in e0 instead of running
                    // right away. On losing focus, a is called directly.
                    LibraryFields.call(searchBar, "showNativeKeyboard");
                } else {
                    LibraryFields.call(searchBar, "hideNativeKeyboard");
                }
                LibraryFields.call(searchBar, "updateUi", boolean.class, z);
                return;
            case 1:
                searchBar = (SearchBar) this.targetViewGroup;
                if (z) {
                    LibraryFields.call(searchBar, "hideNativeKeyboard");
                    // The g0 flag is cleared after b runs, so b runs only on the first focus gain
                    // after g0 is set.
                    if ((Boolean) LibraryFields.read(searchBar, "mAutoStartRecognition")) {
                        searchBar.startRecognition();
                        LibraryFields.write(searchBar, "mAutoStartRecognition", false);
                    }
                } else {
                    searchBar.stopRecognition();
                }
                LibraryFields.call(searchBar, "updateUi", boolean.class, z);
                return;
            default:
                SearchView searchView = (SearchView) this.targetViewGroup;
                View.OnFocusChangeListener onFocusChangeListener = (View.OnFocusChangeListener) LibraryFields.read(searchView, "mOnQueryTextFocusChangeListener");
                if (onFocusChangeListener != null) {
                    // The SearchView is passed as the source instead of the view that actually
                    // changed focus.
                    onFocusChangeListener.onFocusChange(searchView, z);
                    return;
                }
                return;
        }
    }
}
