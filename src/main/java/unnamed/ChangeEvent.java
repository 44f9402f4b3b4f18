/*
 * The notice of a change that a ListController is told about (ActionDispatcher kind 2); the item
 * to add travels beside it, so it carries nothing itself.
 */
package unnamed;

public class ChangeEvent {
}
