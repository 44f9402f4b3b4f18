/*
 * The pool entry RecycledViewPool keeps for one view type.
 */
package unnamed;

public final class ScrapData {
}
