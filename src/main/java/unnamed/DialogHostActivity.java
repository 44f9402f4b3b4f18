/*
 * An activity that shows one dialog at a time (see HostActivity.activeDialog).
 */
package unnamed;

public class DialogHostActivity extends HostActivity {
}
