/*
 * Holder of one card view; content keeps the subscriptions that fill the card, and is cleared when
 * the card is recycled.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;

public class CardItemHolder extends Presenter.ViewHolder {
    public final CompositeDisposable content = new CompositeDisposable((byte) 0);

    public CardItemHolder(View view) {
        super(view);
    }
}
