/*
 * Tells the list differ when two items are the same item and when their contents match. The lock A
 * guards the creation of B, the diffing pool all adapters share.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.ExecutorService;

public abstract class DiffItemCallback extends DiffUtil.ItemCallback {
    public static final Object A = new Object();
    public static ExecutorService B;
}
