/*
 * Options a camera session is opened with: the template of its repeating request.
 */
package unnamed;

public final class SessionOptions {
    public final int template;

    public SessionOptions(int template) {
        this.template = template;
    }
}
