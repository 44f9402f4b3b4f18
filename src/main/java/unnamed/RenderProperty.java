/*
 * A named property of a rendered element (such as an image's destination); properties are told
 * apart by identity.
 */
package unnamed;

public final class RenderProperty {
    public final String name;

    public RenderProperty(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RenderProperty{" + name + "}";
    }
}
