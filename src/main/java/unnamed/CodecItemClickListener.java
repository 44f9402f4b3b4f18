/*
 * Item-click listener whose kind byte selects what target is and how the click is handled. Kind 0
 * shows a holder's container only when the clicked codec type is "specific". Any other kind
 * toggles the clicked codec's checked flag in a CodecPreference, refreshes its list and writes the
 * value back.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cx.ring.fragments.CodecPreference;

public final class CodecItemClickListener implements AdapterView.OnItemClickListener {
  public final Object target;
  public final byte kind;

  public CodecItemClickListener(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (this.kind) {
      case 0: {
        CodecHolder holder = (CodecHolder) this.target;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden container takes up no layout space.
        holder.container.setVisibility(Logger2.areEqual(CodecCatalog.types.get(position), "specific") ? 0 : 8);
      } break;

      default: {
        CodecPreference preference = (CodecPreference) this.target;
        CodecPreference.CodecAdapter adapter = preference.codecAdapter;
        // XOR with true flips the flag in place.
        adapter.getItem(position).checked ^= true;
        adapter.notifyDataSetChanged();
        // Setting the preference to its own value re-persists it after the item's checked state
        // has changed.
        preference.setValue(preference.getValue());
      } break;
    }
  }
}
