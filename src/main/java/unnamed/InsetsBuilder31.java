/*
 * The builder used on API 31 to 33.
 */
package unnamed;

public class InsetsBuilder31 extends InsetsBuilder30 {
    public InsetsBuilder31(WindowInsetsCompat source) {
        super(source);
    }
}
