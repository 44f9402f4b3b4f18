/*
 * Implements TypeNameProvider by always reporting the type name "view".
 */
package unnamed;

public final class ViewTypeName extends TypeBase implements TypeNameProvider {
    @Override
    public final String getTypeName() {
        return "view";
    }
}
