/*
 * A QueueSimple that a downstream can ask, through requestFusion, to poll directly.
 */
package unnamed;

public interface IntMapper extends QueueSimple {
  int requestFusion(int i);
}
