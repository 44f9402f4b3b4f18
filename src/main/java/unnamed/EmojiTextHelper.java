/*
 * Keeps a TextView's emoji processing in step with an enabled flag. When enabled, the
 * transformation method is wrapped in an EmojiTransformationMethod and this helper's EmojiFilter
 * is appended to the input filters. When disabled, the wrapper is removed and every EmojiFilter is
 * stripped. setEnabled reapplies both; onEnabledChanged only rewraps the transformation when the
 * flag turns on.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextHelper extends BackendUtils {
  public final TextView textView;
  public final EmojiFilter filter;
  public boolean enabled;

  public EmojiTextHelper(TextView textView) {
    this.enabled = true;
    this.textView = textView;
    this.filter = new EmojiFilter(textView);
  }

  @Override
  public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
    // When disabled, an existing wrapper is peeled off to its delegate, and anything else passes
    // through unchanged.
    if (!this.enabled) {
      if (transformationMethod instanceof EmojiTransformationMethod) {
        return ((EmojiTransformationMethod) transformationMethod).delegate;
      } else {
        return transformationMethod;
      }
    }
    if (transformationMethod instanceof EmojiTransformationMethod) {
      return transformationMethod;
    } else if (transformationMethod instanceof PasswordTransformationMethod) {
      return transformationMethod;
    } else {
      return new EmojiTransformationMethod(transformationMethod);
    }
  }

  @Override
  public final InputFilter[] wrapFilters(InputFilter[] filters) {
    InputFilter[] inputFilterArr;
    if (this.enabled) {
      int length = filters.length;
      int i = 0;
      // Returns the same array if this helper's filter is already present, so repeated calls never
      // add it twice. Otherwise it copies the array with the filter appended at the end.
      while (true) {
        if (i >= length) {
          InputFilter[] inputFilterArr2 = new InputFilter[filters.length + 1];
          System.arraycopy(filters, 0, inputFilterArr2, 0, length);
          inputFilterArr2[length] = this.filter;
          inputFilterArr = inputFilterArr2;
          break;
        } else if (filters[i] != this.filter) {
          i++;
        } else {
          return filters;
        }
      }
    } else {
      // Disabling removes every EmojiFilter instance, not only this helper's own. The sparse array
      // records which indexes to skip.
      int length2 = filters.length;
      int j = 0;
      SparseArray incompatibleMap = new SparseArray(1);
      while (true) {
        if (j < length2) {
          if (filters[j] instanceof EmojiFilter) {
            incompatibleMap.put(j, filters[j]);
          }
          j++;
        } else if (incompatibleMap.size() == 0) {
          return filters;
        } else {
          // For example, with 3 filters and one EmojiFilter at index 1, the new array has 2 slots
          // holding the filters from indexes 0 and 2, in their original order.
          int length3 = filters.length - incompatibleMap.size();
          InputFilter[] inputFilterArr3 = new InputFilter[length3];
          int newIndex = 0;
          int j2 = 0;
          while (true) {
            if (j2 >= length2) {
              break;
            }
            if (incompatibleMap.indexOfKey(j2) < 0) {
              inputFilterArr3[newIndex] = filters[j2];
              newIndex++;
            }
            j2++;
          }
          inputFilterArr = inputFilterArr3;
          break;
        }
      }
    }
    return inputFilterArr;
  }

  @Override
  public final boolean isEnabled() {
    return this.enabled;
  }

  @Override
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    // The flag is set first, because both wrap methods read it to decide whether to add or remove
    // emoji handling.
    TransformationMethod transformationMethod = this.wrapTransformationMethod(
        this.textView.getTransformationMethod());
    this.textView.setTransformationMethod(transformationMethod);
    this.textView.setFilters(this.wrapFilters(this.textView.getFilters()));
  }

  @Override
  public final void onEnabledChanged(boolean enabled) {
    // Only enabling rewraps; disabling here leaves the current transformation and filters in
    // place.
    if (enabled) {
      TransformationMethod transformationMethod = this.wrapTransformationMethod(
          this.textView.getTransformationMethod());
      this.textView.setTransformationMethod(transformationMethod);
    }
  }
}
