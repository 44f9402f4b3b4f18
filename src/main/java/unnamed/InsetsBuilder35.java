/*
 * The builder used on API 35.
 */
package unnamed;

public class InsetsBuilder35 extends InsetsBuilder34 {
    public InsetsBuilder35(WindowInsetsCompat source) {
        super(source);
    }
}
