/*
 * Single-method callback that receives a ResultEvent.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ResultEvent event);
}
