/*
 * Holder that keeps only the text input field of a layout; both constructors take the layout root
 * and its buttons but store only the TextInputEditText.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class InputFieldHolder
{
	public final TextInputEditText inputField;

	public InputFieldHolder(ScrollView scrollView, MaterialButton materialButton, MaterialButton materialButton2, TextInputEditText textInputEditText)
	{
		this.inputField = textInputEditText;
	}

	public InputFieldHolder(LinearLayout linearLayout, TextInputEditText textInputEditText, MaterialButton materialButton)
	{
		this.inputField = textInputEditText;
	}
}
