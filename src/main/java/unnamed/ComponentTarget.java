/*
 * A generated dependency component: the end of a chain of component holders
 * (AndroidUtils.castComponent).
 */
package unnamed;

public interface ComponentTarget {
}
