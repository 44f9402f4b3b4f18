/*
 * Binds the fragment's search bar and text editor from the given view by resource id, and clears
 * both references on unbind.
 */
package cx.ring.tv.search;

import android.view.View;

import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cx.ring.R;

public class RingSearchFragment_ViewBinding implements Unbinder {
  public RingSearchFragment target;

  public RingSearchFragment_ViewBinding(RingSearchFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong view type; the quoted text names the field in
    // that error.
    target.mTextEditor = Utils.findRequiredViewAsType(source, R.id.lb_search_text_editor, "field 'mTextEditor'", SearchEditText.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.lb_search_bar, "field 'mSearchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    RingSearchFragment target = this.target;
    // A second unbind call fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextEditor = null;
    target.mSearchBar = null;
  }
}
