/*
 * One condition of a CSS selector, tested against an SVG element.
 */
package unnamed;

public interface SelectorCondition {
    boolean matches(ElementNode node);
}
