/*
 * A function object that knows how many arguments it takes (getValue).
 */
package unnamed;

public interface ArityFunction extends kotlin.Function {
    int getValue();
}
