/*
 * A view showing a count, such as the number of unread notifications; binding holds its label.
 */
package unnamed;

import android.widget.TextView;

public class CounterView {
    public final Binding binding;

    public CounterView(Binding binding) {
        this.binding = binding;
    }

    public static final class Binding {
        public final TextView countView;

        public Binding(TextView countView) {
            this.countView = countView;
        }
    }
}
