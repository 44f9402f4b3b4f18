/*
 * Receives window layout updates that WindowLayoutRegistry fans out to the callbacks registered
 * for a context.
 */
package unnamed;

public interface LayoutCallback extends androidx.core.util.Consumer {
    void accept(Object value);
}
