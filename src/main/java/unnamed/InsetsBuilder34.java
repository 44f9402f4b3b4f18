/*
 * The builder used on API 34.
 */
package unnamed;

public class InsetsBuilder34 extends InsetsBuilder31 {
    public InsetsBuilder34(WindowInsetsCompat source) {
        super(source);
    }
}
