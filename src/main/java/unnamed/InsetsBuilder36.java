/*
 * The builder used from API 36.
 */
package unnamed;

public class InsetsBuilder36 extends InsetsBuilder35 {
    public InsetsBuilder36(WindowInsetsCompat source) {
        super(source);
    }
}
