/*
 * Markdown tree node that is not a block container: inline content such as text.
 */
package unnamed;

public abstract class Element2 extends Node2 {
}
