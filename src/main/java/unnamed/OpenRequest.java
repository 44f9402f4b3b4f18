/*
 * A request to open a camera graph, with the factory (a) it is to be made by.
 */
package unnamed;

public final class OpenRequest {
    public final GraphFactory a;

    public OpenRequest(GraphFactory factory) {
        this.a = factory;
    }
}
