/*
 * A resource that can do first-use work, such as preparing a bitmap to draw, in a().
 */
package unnamed;

public interface Initializable {
    void a();
}
