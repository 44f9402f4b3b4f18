/*
 * Bridges an async font request back to a TextStyleSpec. On success it applies the stored text
 * style to the loaded typeface and caches it; on failure it only marks the font as resolved. In
 * both cases it then notifies the callback.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends ContactSyncer {
  public final TextStyleSpec state;
  public final FontRetrievalCallback callback;

  @Override
  public final void onFontLoadFailed(int reason) {
    this.state.fontResolved = true;
    this.callback.onFontRetrievalFailed(reason);
  }

  @Override
  public final void onFontLoaded(Typeface typeface) {
    this.state.font = Typeface.create(typeface, this.state.textStyle);
    this.state.fontResolved = true;
    this.callback.onFontRetrieved(this.state.font, false);
  }

  public FontLoadCallback(TextStyleSpec state_, FontRetrievalCallback callback_) {
    this.state = state_;
    this.callback = callback_;
  }
}
