/*
 * The builder used on API 30.
 */
package unnamed;

public class InsetsBuilder30 extends InsetsBuilder29 {
    public InsetsBuilder30(WindowInsetsCompat source) {
        super(source);
    }
}
