/*
 * One shared static array of ten consecutive int values in ascending order.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] ids = {2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386};

}
