/*
 * The same yes/no dialog as ConfirmDialog2, reached through the DialogClickHandler and
 * DialogShowListener kinds (7 and 2) that serve this class.
 */
package unnamed;

public final class ConfirmDialog3 extends ConfirmDialog2 {
    public ConfirmDialog3() {
        super((byte) 7, (byte) 2);
    }
}
