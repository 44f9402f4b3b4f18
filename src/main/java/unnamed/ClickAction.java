/*
 * The clicks of the collaborative editor's toolbar; kind names the control:
 * 0 - paragraph style: a popup of the heading levels;
 * 6 - font family: a popup of the default family and the page's families;
 * 7 - font size: a popup of FONT_SIZES;
 * 12 - alignment: a popup of ALIGNMENTS;
 * 4 (undo), 5 (redo), 8 (bold), 9 (italic), 10 (underline), 11 (strike), 13 (bullet list),
 * 14 (ordered list), 3 (clear formatting) - the command is sent to the page;
 * 1 - link: asks for the address, which the page sets on the selection (an empty one removes it);
 * 2 - image: opens the picker, whose result is attached (see TabSelectedListener kind 12).
 */
package unnamed;

import android.widget.EditText;

import cx.ring.R;
import cx.ring.client.CollabEditorActivity;

import java.util.ArrayList;

/**
 * Turns a toolbar click into the editor's reaction, chosen by kind. The list controls build their
 * labels, mark the current value and open a popup; the chosen index is mapped back to a value and
 * sent to the page through runJs. Plain buttons send the name that command gives, link opens a
 * dialog and image starts the picker. getItem does all the work and returns null, so a caller such
 * as ClickListenerAdapter uses it only for its effect.
 */
public final class ClickAction implements ValueSupplier {
    public final CollabEditorActivity activity;
    public final byte kind;

    public ClickAction(CollabEditorActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object getItem() {
        CollabEditorActivity a = activity;
        switch (kind) {
            case 0: {
                ArrayList labels = new ArrayList();
                for (Object id : CollabEditorActivity.FONT_SIZE_LABEL_IDS) {
                    labels.add(a.getString((Integer) id));
                }
                // The chosen index is sent as text as it stands: picking the third label sends
                // "2".
                a.showPopupMenu(a.binding.styleButton, labels, a.fontSizeIndex, index -> {
                    a.runJs("setHeader", String.valueOf(index));
                    return null;
                });
                break;
            }
            case 6: {
                ArrayList labels = new ArrayList();
                labels.add(a.getString(R.string.collab_font_default));
                // Label 0 is the default entry, so family i sits at label i+1: with two families
                // and the second one current, selected is 2.
                int selected = 0;
                for (int i = 0; i < a.fontFamilies.size(); i++) {
                    FontFamilyOption option = (FontFamilyOption) a.fontFamilies.get(i);
                    labels.add(option.label);
                    if (option.family.equals(a.fontFamily)) {
                        selected = i + 1;
                    }
                }
                a.showPopupMenu(a.binding.fontFamilyButton, labels, selected, index -> {
                    int i = (Integer) index;
                    // This undoes the shift by one: index 0 gives an empty family, and index 2
                    // gives fontFamilies.get(1).family, which jsString quotes for the page.
                    String family = i == 0 ? "" : ((FontFamilyOption) a.fontFamilies.get(i - 1)).family;
                    a.runJs("setFontFamily", CollabEditorActivity.jsString(family));
                    return null;
                });
                break;
            }
            case 7: {
                ArrayList labels = new ArrayList();
                // Stays -1 when fontSize equals none of FONT_SIZES, and -1 is then what the popup
                // is given as the current entry.
                int selected = -1;
                for (int i = 0; i < CollabEditorActivity.FONT_SIZES.length; i++) {
                    labels.add(String.valueOf(CollabEditorActivity.FONT_SIZES[i]));
                    if (CollabEditorActivity.FONT_SIZES[i] == a.fontSize) {
                        selected = i;
                    }
                }
                a.showPopupMenu(a.binding.fontSizeButton, labels, selected, index -> {
                    // The size goes to the page as a bare number, while the string arguments of
                    // the other calls pass through jsString.
                    a.runJs("setFontSize", String.valueOf(CollabEditorActivity.FONT_SIZES[(Integer) index]));
                    return null;
                });
                break;
            }
            case 12: {
                ArrayList labels = new ArrayList();
                // Falls back to the first alignment when none equals the current one.
                int selected = 0;
                for (int i = 0; i < CollabEditorActivity.ALIGNMENTS.size(); i++) {
                    AlignmentOption option = (AlignmentOption) CollabEditorActivity.ALIGNMENTS.get(i);
                    labels.add(a.getString(option.labelRes));
                    if (option.value.equals(a.alignment)) {
                        selected = i;
                    }
                }
                a.showPopupMenu(a.binding.alignButton, labels, selected, index -> {
                    a.runJs("setAlign", CollabEditorActivity.jsString(((AlignmentOption) CollabEditorActivity.ALIGNMENTS.get((Integer) index)).value));
                    return null;
                });
                break;
            }
            case 1: {
                EditText field = new EditText(a);
                field.setText(a.lastFontFamily);
                field.setSingleLine();
                AlertDialogBuilder builder = new AlertDialogBuilder(a);
                builder.params.view = field;
                // The text is read and trimmed only when OK is pressed; cancel makes no page call.
                builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                        a.runJs("setLink", CollabEditorActivity.jsString(field.getText().toString().trim())));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                break;
            }
            case 2:
                // Only the picker launch, filtered to image MIME types, happens here; nothing is
                // sent to the page at this point.
                a.viewModel.launch("image/*");
                break;
            default:
                // Every kind without a case of its own, such as 8, ends up here and is sent as
                // command(kind), here "bold".
                a.runJs("command", CollabEditorActivity.jsString(command(kind)));
                break;
        }
        // Always null; the click's effect is the popup, dialog, picker launch or page call made
        // above.
        return null;
    }

    /** The page command of a plain toolbar button. */
    public static String command(byte kind) {
        switch (kind) {
            case 3:
                return "clearFormat";
            case 4:
                return "undo";
            case 5:
                return "redo";
            case 8:
                return "bold";
            case 9:
                return "italic";
            case 10:
                return "underline";
            case 11:
                return "strike";
            case 13:
                return "bulletList";
            // 14, and any other kind not listed above, maps to "orderedList".
            default:
                return "orderedList";
        }
    }
}
