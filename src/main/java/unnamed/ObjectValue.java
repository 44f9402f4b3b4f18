/*
 * A JSON object node backed by an OrderedTreeMap. Equality and hash code come only from the map,
 * so two objects with the same members compare equal.
 */
package unnamed;

public final class ObjectValue extends JsonNode {
  public final OrderedTreeMap map;

  public JsonNode getMember(String str) {
    return (JsonNode) this.map.get(str);
  }

  @Override
  public boolean equals(Object object) {
    return object == this || (object instanceof ObjectValue && ((ObjectValue) object).map.equals(this.map));
  }

  @Override
  public int hashCode() {
    return this.map.hashCode();
  }

  public ObjectValue() {
    this.map = new OrderedTreeMap();
  }
}
