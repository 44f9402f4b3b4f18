/*
 * A QueueSimple that can also map one int value to another.
 */
package unnamed;

public interface IntMapper extends QueueSimple {
  int mapValue(int i);
}
